/*
 * Five-argument callback that binds a message list update into the captured view's
 * TakoContentAssem, either at once or deferred through a runnable posted on that view. The first
 * argument is ignored. The others arrive as the list one-shot, a refresh flag, the card state and
 * a top-info one-shot.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import kotlin.Unit;

public final class ContentUpdateFunction extends LambdaBase implements FiveArgCallback {
    public final View this_apply;
    public final TakoContentAssem this_contentUpdateFunction;

    public ContentUpdateFunction(View view, TakoContentAssem takoContentAssem) {
        super(5);
        this.this_apply = view;
        this.this_contentUpdateFunction = takoContentAssem;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        OneShot updateMessageList = (OneShot) p2;
        boolean isRefresh = (Boolean) p3;
        ContentCardState state = (ContentCardState) p4;
        OneShot updateMessageTopInfo = (OneShot) p5;
        // Deferral happens only while the preview flag is on and the first packet cost is recorded
        // but its presented cost is not. The one-shots are handed to the runnable unconsumed;
        // otherwise the top-info one-shot is consumed here, and null counts as false.
        if ((Boolean) TakoExperimentConfig.previewFlag.getValue()) {
            TimingInfo timingInfo = TakoE2ETracker.timingInfo;
            if (timingInfo.firstPacketCost != null && timingInfo.firstPacketPresentedCost == null) {
                View view = this.this_apply;
                HandlerHook.viewPost(view, new ViewCreatedRunnable(view, this.this_contentUpdateFunction, isRefresh, state, updateMessageList, updateMessageTopInfo));
                return Unit.INSTANCE;
            }
        }
        Boolean topInfo = (Boolean) updateMessageTopInfo.consume();
        this.this_contentUpdateFunction.bindMessages(isRefresh, state, updateMessageList, this.this_apply, topInfo != null ? topInfo.booleanValue() : false);
        return Unit.INSTANCE;
    }
}
