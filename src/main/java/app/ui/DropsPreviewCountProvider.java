/*
 * Zero-argument function that reads dropsPreviewShowCnt from the current
 * GameLivePartnershipDropsSetting config each time it is invoked, without caching.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipDropsSetting;

import kotlin.jvm.functions.Function0;

public final class DropsPreviewCountProvider extends LambdaBase implements Function0 {

    public DropsPreviewCountProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GameLivePartnershipDropsSetting.INSTANCE.getConfig().dropsPreviewShowCnt;
    }
}
