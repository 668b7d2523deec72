/*
 * Reads the link-mic assert setting once, when the class initializes, into a static flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAssertSetting;

public final class AssertSettingHolder {
    public static final boolean enabled = LinkMicAssertSetting.INSTANCE.enable();
}
