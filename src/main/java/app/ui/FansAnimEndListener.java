/*
 * Cleans up when a guide animation finishes. It resets the animator's view width, hides the title
 * text and tells the banner host the animation ended. It then optionally pins the content view's
 * width and finally runs the caller's callback. The host is cast to BannerHostView, so it must be
 * one.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.level.LiveFansClubAnimMarginFixSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansAnimEndListener extends AnimatorListenerAdapter {
    public final AnimEventHandler host;
    public final boolean fixWidth;
    public final Function0<Unit> onEnd;
    public final TitleTextView textView;
    public final int targetWidth;
    public final WeakGuideAnimator owner;

    public FansAnimEndListener(WeakGuideAnimator owner, TitleTextView textView, AnimEventHandler host,
            boolean fixWidth, int targetWidth, Function0<Unit> onEnd) {
        this.owner = owner;
        this.textView = textView;
        this.host = host;
        this.fixWidth = fixWidth;
        this.targetWidth = targetWidth;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which lets the view size itself again after
        // the animation.
        this.owner.setViewWidth(-2);
        // Hiding is best effort; failures are ignored.
        try {
            // 8 is View.GONE, so the text also stops taking up space.
            VisibilityUtils.setVisibility(8, this.textView);
        } catch (Exception e) {
        }
        ((BannerHostView) this.host).onGuideAnimEnd();
        // The content view's width is set to targetWidth only when fixWidth is requested and the
        // margin-fix setting is enabled. A missing view or missing layout params leaves the width
        // untouched.
        if (this.fixWidth && LiveFansClubAnimMarginFixSetting.INSTANCE.isEnable()) {
            AnimEventHandler host = this.host;
            View view = ((BannerHostView) host).contentView;
            ViewGroup.LayoutParams layoutParams;
            if (view != null && (layoutParams = view.getLayoutParams()) != null) {
                layoutParams.width = this.targetWidth;
            }
        }
        // The callback runs last, after the host is notified and the width adjusted; a null
        // callback is skipped.
        Function0<Unit> callback = this.onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }
}
