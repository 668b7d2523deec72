/*
 * Finishes a width guide animation. It resets the animator's width to WRAP_CONTENT (-2), hides
 * both the title text and the content row, and signals the banner host. It then optionally pins
 * the content view's width and finally runs the callback. Apart from also hiding the content row,
 * it does the same steps in the same order as FansAnimEndListener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.livesetting.level.LiveFansClubAnimMarginFixSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansWidthAnimEndListener extends AnimatorListenerAdapter {
    public final AnimEventHandler host;
    public final boolean fixWidth;
    public final Function0<Unit> onEnd;
    public final TitleTextView textView;
    public final int targetWidth;
    public final WeakGuideAnimator owner;
    public final LinearLayout contentLayout;

    public FansWidthAnimEndListener(WeakGuideAnimator owner, TitleTextView textView, LinearLayout contentLayout,
            AnimEventHandler host, boolean fixWidth, int targetWidth, Function0<Unit> onEnd) {
        this.owner = owner;
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.host = host;
        this.fixWidth = fixWidth;
        this.targetWidth = targetWidth;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        this.owner.setViewWidth(-2);
        // Hiding is best effort; failures are ignored.
        try {
            VisibilityUtils.setVisibility(8, this.textView);
        } catch (Exception e) {
        }
        // The row is hidden in its own try block, so a failure while hiding the text does not stop
        // the row from being hidden.
        try {
            VisibilityUtils.setVisibility(8, this.contentLayout);
        } catch (Exception e) {
        }
        // The host is cast to BannerHostView, so it must be one; the same reference is reused for
        // the width fix.
        BannerHostView hostView = (BannerHostView) this.host;
        hostView.onGuideAnimEnd();
        // The width is forced only when fixWidth is set and the margin-fix setting is enabled; a
        // missing view or missing params leaves it unchanged.
        if (this.fixWidth && LiveFansClubAnimMarginFixSetting.INSTANCE.isEnable()) {
            View view = hostView.contentView;
            ViewGroup.LayoutParams layoutParams;
            if (view != null && (layoutParams = view.getLayoutParams()) != null) {
                layoutParams.width = this.targetWidth;
            }
        }
        // The callback runs last, after all view changes; a null callback is skipped.
        Function0<Unit> callback = this.onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }
}
