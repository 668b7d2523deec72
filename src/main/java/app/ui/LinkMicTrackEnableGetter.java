/*
 * Function0 that returns whether link mic tracking is enabled, read from its config setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTrackConfigSetting;

import kotlin.jvm.functions.Function0;

public final class LinkMicTrackEnableGetter extends LambdaBase implements Function0<Boolean> {
    public LinkMicTrackEnableGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Reads the setting afresh on each invoke call. The result is not cached here.
        return LinkMicTrackConfigSetting.INSTANCE.enable();
    }
}
