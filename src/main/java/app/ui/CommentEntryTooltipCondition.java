/*
 * Guards the comment-entry tooltip. It reports itself available until the guide repository records
 * that the tooltip was shown, and it runs the action one second later by posting to the anchor
 * view.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentEntryTooltipCondition implements QuickPublishGuard{
    public final View anchorView;

    @Override
    public final boolean isAvailable(){
        // With no stored flag the default false applies, so a fresh install counts as available.
        return !(GuideRepository.getGuideRepo().getBoolean("has_show_comment_entry_tooltip", false));
    }

    @Override
    public final void runAfterCheck(Function0<Unit> action){
        // Delays by 1000 ms; the posted runnable also receives the anchor view and the action.
        HandlerHook.viewPostDelay(this.anchorView, new DelayedRunnable(this.anchorView, action, 25), 1000L);
    }

    public CommentEntryTooltipCondition(View view) {
        this.anchorView = view;
    }
}
