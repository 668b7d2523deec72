/*
 * Runnable that applies the current video item's slide configuration to a
 * CommerceSlideConfigAssem, then toggles its slide listeners from the AdScrollToJumpExperiment
 * flag. The work is bracketed by TraceLogger begin and end calls. A throwable is swallowed only
 * when CrashGuard agrees; otherwise it propagates.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.experiment.AdScrollToJumpExperiment;
import com.ss.android.ugc.aweme.api.component.slide.CommerceSlideConfigAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class DelayEnableTask implements Runnable{
    public boolean enabled;
    public final CommerceSlideConfigAssem assem;

    public DelayEnableTask(CommerceSlideConfigAssem assem){
        this.assem = assem;
    }
    @Override
    public final void run() {
        TraceLogger.begin("CommerceSlideConfigAssem$DelayEnableRunnable@f2b.run");
        try{
            VideoItemParams videoItemParams = (VideoItemParams) ItemParamsProvider.provide(assem);
            Aweme aweme = videoItemParams.getAweme();
            assem.applySlideConfig(aweme, true);
            assem.toggleSlideListeners((Boolean) AdScrollToJumpExperiment.ENABLED.getValue());
            // Reached only when both calls succeed, so a swallowed failure leaves enabled
            // unchanged.
            enabled = true;
        } catch (Throwable e){
            if (!CrashGuard.shouldSwallow(e)){
                throw e;
            }
        }
        TraceLogger.end("CommerceSlideConfigAssem$DelayEnableRunnable@f2b.run");
    }
}
