/*
 * Animator listener that only writes logs. On start it logs the page and the stored durationMs,
 * and on cancel it logs the page, both through Logger26 under the EndIncentiveSettlementViewV2
 * tag. End and repeat events fall through to AnimatorListenerAdapter's empty defaults, so they
 * produce no output.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimationLogger extends AnimatorListenerAdapter {
    public final int page;
    /**
     * Used only in the start log text; nothing here applies it to the animator.
     */
    public final long durationMs;

    public ProgressAnimationLogger(int page, long durationMs) {
        this.page = page;
        this.durationMs = durationMs;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("[progress-anim] cancel page=");
        sb.append(this.page);
        Logger26.log("EndIncentiveSettlementViewV2", StringBuilderUtils.build(sb));
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("[progress-anim] start page=");
        sb.append(this.page);
        sb.append(" durationMs=");
        sb.append(this.durationMs);
        Logger26.log("EndIncentiveSettlementViewV2", StringBuilderUtils.build(sb));
    }
}
