/*
 * On any result, hides the slot's animation view as GONE and shows its static icon as VISIBLE,
 * ignoring the result value.
 */
package app.ui;

import X._154m;

import android.widget.ImageView;

/**
 * 结果回调：隐藏动画视图并显示插槽的图标。
 */
public final class ImageLoadCallback20<T> implements ResultCallback61 {
    public final _154m animationView;
    public final LiveToolbarSlot slot;

    @Override
    public final void onResult(Object result) {
        ViewUtils5.setLottieVisibility(8, this.animationView);
        ImageView imageView = this.slot.icon;
        // The icon may be null, in which case only the animation is hidden.
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(0, imageView);
        }
    }

    public ImageLoadCallback20(_154m animationView, LiveToolbarSlot slot) {
        this.animationView = animationView;
        this.slot = slot;
    }
}
