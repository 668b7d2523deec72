/*
 * Positions stage views from a panel's margins and height when an animation starts, and for some
 * types announces a stage change. The constructor puts the same arguments in different slots by
 * type, and each handler casts by slot, so the two must stay in step. Type 0 moves first and
 * second. Types 1 and 2 move first, type 2 also moves third, and both send a change_stage_event
 * naming showAppInfo to first and third. Only type 1 has end work, which clears the negative
 * bottom margin its start gave first.
 */
package Y;

import app.ui.OverlayLayoutUtils;
import app.ui.PanelHolder4;
import app.ui.StageView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Pair;

public class ALAdapterS7S0300000_16 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final void onAnimationStart(Animator animator) {
        // Type 0 has start work but no end work, so any margins it sets stay in place after the
        // animation ends.
        switch (this.type) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This is zero only when type is 1, so only type 1 runs the end handler; every other type
        // gets the default.
        if (1 - this.type != 0) {
            super.onAnimationEnd(animator);
        } else {
            onAnimationEnd$0(this, animator);
        }
    }

    public ALAdapterS7S0300000_16(PanelHolder4 panelHolder, StageView stageView, StageView stageView2, int i) {
        super();
        this.type = i;
        // For type 0 the panel sits in third and stageView2 in second. For any other type the
        // panel sits in second and stageView2 in third.
        if (i != 0) {
            this.first = stageView;
            this.second = panelHolder;
            this.third = stageView2;
        } else {
            this.first = stageView;
            this.second = stageView2;
            this.third = panelHolder;
        }
    }

    public static final void onAnimationStart$0(ALAdapterS7S0300000_16 aLAdapterS7S0300000_16, Animator animator) {
        // A negative bottom margin equal to the panel height offsets first; for example, a height
        // of 300 gives a margin of -300.
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.first, -((PanelHolder4) aLAdapterS7S0300000_16.third).height);
        OverlayLayoutUtils.setStartMargin((StageView) aLAdapterS7S0300000_16.first, 0);
        // Top and bottom margins get opposite values; for example, marginTop 40 gives 40 and -40.
        OverlayLayoutUtils.setTopMargin((StageView) aLAdapterS7S0300000_16.second, ((PanelHolder4) aLAdapterS7S0300000_16.third).marginTop);
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.second, -((PanelHolder4) aLAdapterS7S0300000_16.third).marginTop);
        OverlayLayoutUtils.setStartMargin((StageView) aLAdapterS7S0300000_16.second, 0);
    }

    public static final void onAnimationEnd$0(ALAdapterS7S0300000_16 aLAdapterS7S0300000_16, Animator animator) {
        // Returns first's bottom margin to 0, undoing the negative value the type 1 start handler
        // set.
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.first, 0);
    }

    public static final void onAnimationStart$1(ALAdapterS7S0300000_16 aLAdapterS7S0300000_16, Animator animator) {
        // Makes the same offset as type 0, but reads the panel from second to match the
        // constructor's slot order for non-zero types.
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.first, -((PanelHolder4) aLAdapterS7S0300000_16.second).height);
        OverlayLayoutUtils.setStartMargin((StageView) aLAdapterS7S0300000_16.first, 0);
        ((StageView) aLAdapterS7S0300000_16.first).sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
        ((StageView) aLAdapterS7S0300000_16.third).sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
    }

    public static final void onAnimationStart$2(ALAdapterS7S0300000_16 aLAdapterS7S0300000_16, Animator animator) {
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.first, -((PanelHolder4) aLAdapterS7S0300000_16.second).height);
        OverlayLayoutUtils.setStartMargin((StageView) aLAdapterS7S0300000_16.first, 0);
        // third is offset by marginTop plus marginBottom; for example, 40 and 16 give a top margin
        // of 56 and a bottom margin of -56.
        OverlayLayoutUtils.setTopMargin((StageView) aLAdapterS7S0300000_16.third, ((PanelHolder4) aLAdapterS7S0300000_16.second).marginTop + ((PanelHolder4) aLAdapterS7S0300000_16.second).marginBottom);
        OverlayLayoutUtils.setBottomMargin((StageView) aLAdapterS7S0300000_16.third, (-((PanelHolder4) aLAdapterS7S0300000_16.second).marginTop) - ((PanelHolder4) aLAdapterS7S0300000_16.second).marginBottom);
        OverlayLayoutUtils.setStartMargin((StageView) aLAdapterS7S0300000_16.third, 0);
        ((StageView) aLAdapterS7S0300000_16.first).sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
        ((StageView) aLAdapterS7S0300000_16.third).sendEvent("change_stage_event", new Pair<>("stageName", "showAppInfo"));
    }
}
