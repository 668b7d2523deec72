/*
 * Animator listener that updates the legal text only after a fold or unfold animation has ended.
 * FOLD passes 2 together with the fold info. UNFOLD passes Integer.MAX_VALUE with no fold info.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem;

public final class FoldAnimationListener extends AnimatorListenerAdapter {
    public final FoldAction fold;
    public final FoldInfo foldInfo;
    public final LegalAssem legalAssem;

    public FoldAnimationListener(FoldAction foldAction, LegalAssem legalAssem, FoldInfo foldInfo) {
        this.fold = foldAction;
        this.legalAssem = legalAssem;
        this.foldInfo = foldInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The two checks are independent. Any other FoldAction value leaves the text untouched.
        if (this.fold == FoldAction.FOLD) {
            this.legalAssem.updateText(0, 2, this.foldInfo);
        }
        if (this.fold == FoldAction.UNFOLD) {
            this.legalAssem.updateText(0, Integer.MAX_VALUE, null);
        }
    }
}
