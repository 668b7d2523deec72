/*
 * Exposes the allow-list setting as a fixed-size list, read once when the class loads and only
 * after a CaptureFilter has been built.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.NetMonitorAllowListSettings;

import java.util.Arrays;
import java.util.List;

public final class NetMonitorAllowList {
    static {
        new CaptureFilter();
    }

    public static final List<String> allowList = Arrays.asList(NetMonitorAllowListSettings.INSTANCE.getValue());
}
