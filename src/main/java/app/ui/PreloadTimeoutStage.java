/*
 * Request stage that arms a delayed runnable carrying the request and result stage on the
 * background handler. It then forwards the request with its result stage wrapped in
 * ClearFlagStage.
 */
package app.ui;

import app.runnable.ActionRunnable;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectMessagePreloadTimeoutSetting;

public final class PreloadTimeoutStage extends RequestStage2 {
    public PreloadTimeoutStage(RequestStage2 stage) {
        super(stage);
    }

    @Override
    public final void handle(ResultStage stage, ResultCallback72 request) {
        // The delay is the setting's value times 1000, so 5 gives 5000. The long cast applies
        // before the multiplication, so the product cannot overflow an int.
        ViewUtils5.postDelayedRunnable((long) LiveGiftEffectMessagePreloadTimeoutSetting.INSTANCE.getValue() * 1000, BackgroundThreads.getBackgroundHandler(), new ActionRunnable(request, stage, 69));
        if (next != null) {
            next.handle(new ClearFlagStage(stage), request);
        }
    }
}
