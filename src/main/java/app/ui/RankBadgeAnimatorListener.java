/*
 * Animator callbacks for the rank badge on a co-host window. On start, it hides the winning-streak
 * icon, edits the R.id.lvv view in the R.id.dk0 ConstraintLayout (alpha by side, margin by layout
 * mode), and shows the badge at alpha 0. On end, it sets the badge to gone when
 * LiveUtilsKt.isFalse holds for isMatchEnded; otherwise it runs the optional callback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankBadgeAnimatorListener extends AnimatorListenerAdapter {
    public final View badgeView;
    public final CoHostWindowView container;
    public final boolean isCompact;
    public final boolean isLeft;
    public final Function0<Unit> onEndCallback;
    /**
     * Every constraint edit in this listener targets this single view id.
     */
    public final int targetId = R.id.lvv;

    public RankBadgeAnimatorListener(CoHostWindowView coHostWindowView, boolean z, boolean z2, MatchRankBadgeView matchRankBadgeView, Function0 function0) {
        this.container = coHostWindowView;
        this.isLeft = z;
        this.isCompact = z2;
        this.badgeView = matchRankBadgeView;
        this.onEndCallback = function0;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger26.logInfo("CoHostWindowView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleRankBadgeAni onAnimationEnd isleft").append(this.isLeft)));
        super.onAnimationEnd(animator);
        // In that case, the badge is set to GONE (8), and the callback and constraint step are
        // skipped.
        if (LiveUtilsKt.isFalse(ServiceLocator7.getLiveMatchService().isMatchEnded())) {
            ViewUtils5.setViewVisibility(8, this.badgeView);
            return;
        }
        Function0 function0 = this.onEndCallback;
        if (function0 != null) {
            function0.invoke();
        }
        CoHostWindowView coHostWindowView = this.container;
        new ConstraintSetEditor().attachTo((ConstraintLayout) coHostWindowView.findViewById(R.id.dk0));
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        LiveUtilsKt.setGone(this.container.getNewWinningStreakIcon());
        Logger26.logInfo("CoHostWindowView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleRankBadgeAni onAnimationStart isleft").append(this.isLeft)));
        super.onAnimationStart(animator);
        ConstraintSetEditor constraintSetEditor = new ConstraintSetEditor();
        ConstraintLayout constraintLayout = (ConstraintLayout) this.container.findViewById(R.id.dk0);
        constraintSetEditor.attachTo(constraintLayout);
        // The left side sets alpha 0 on the target view; the right side sets alpha 1.
        if (this.isLeft) {
            constraintSetEditor.setAlphaForId(0.0f, this.targetId);
        } else {
            constraintSetEditor.setAlphaForId(1.0f, this.targetId);
        }
        // The margin for anchor 3 is 8dp in the normal layout. Compact mode, or drop-off enabled
        // with two hosts in progress, uses 22dp instead.
        if (!this.isCompact && (!LiveMatchDropOffSetting.INSTANCE.isEnable() || !LayoutModeConfig.isTwoHostsInProgress())) {
            constraintSetEditor.setConstraintMargin(this.targetId, 3, (int) DisplayUtils3.dpToPx(8.0f));
        } else {
            constraintSetEditor.setConstraintMargin(this.targetId, 3, (int) DisplayUtils3.dpToPx(22.0f));
        }
        // Changes reach the layout only here, after both the alpha and the margin are set on the
        // editor.
        constraintSetEditor.applyChanges(constraintLayout);
        // Alpha 0 is set before the badge becomes VISIBLE (0), so it does not show at full opacity
        // at this point.
        ViewUtils5.setAlphaValue(this.badgeView, 0.0f);
        ViewUtils5.setViewVisibility(0, this.badgeView);
    }
}
