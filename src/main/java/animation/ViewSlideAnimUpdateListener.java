/*
 * Animates entrance effects from a Float animated value. Kind 0 slides a view vertically from
 * offset to its place and fades an optional second view in. Kind 1 slides a RecyclerView holder's
 * itemView in from the side while fading and scaling it up.
 */
package animation;

import app.ui.ItemHolderBinder;
import common.ViewUtils2;
import app.ui.ViewVisibility4;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewSlideAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update this listener performs.
    public final int kind;
    public Object view;
    public float offset;
    public Object secondary;

    public ViewSlideAnimUpdateListener(Object view, Object secondary, float offset, int kind) {
        this.kind = kind;
        this.view = view;
        this.offset = offset;
        this.secondary = secondary;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                updateViewSlide((ViewSlideAnimUpdateListener) (Object) this, animator);
                break;
            case 1:
                updateItemHolder((ViewSlideAnimUpdateListener) (Object) this, animator);
                break;
        }
    }

    public static final void updateViewSlide(ViewSlideAnimUpdateListener listener, ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        // Translation runs from offset at progress 0 to zero at 1; the second view is optional,
        // and its alpha equals progress.
        ViewUtils2.setTranslationY((View) listener.view, (1 - progress) * listener.offset);
        View parent = (View) listener.secondary;
        if (parent != null) {
            ViewUtils2.setAlpha(parent, progress);
        }
    }

    public static final void updateItemHolder(ViewSlideAnimUpdateListener listener, ValueAnimator animator) {
        ItemHolderBinder binder = (ItemHolderBinder) listener.view;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) listener.secondary;
        float width = listener.offset;
        // Throws NullPointerException if the binder is null; nothing else of it is read.
        binder.getClass();
        View parent = holder.itemView;
        float progress = (Float) animator.getAnimatedValue();
        ViewUtils2.setTranslationX(parent, (1 - progress) * width);
        // At progress 0.5 alpha is 0.34 + 0.33 = 0.67 and scale is 0.95; at 1 both reach 1, and
        // both translations reach 0.
        ViewUtils2.setAlpha(parent, 0.34f + progress * 0.65999997f);
        ViewUtils2.setScaleX(parent, 0.9f + progress * 0.100000024f);
        ViewUtils2.setScaleY(parent, 0.9f + progress * 0.100000024f);
        // Without a context the 12 is applied as raw pixels and does not shrink with progress.
        ViewUtils2.setTranslationY(parent, parent.getContext() != null
                ? ViewVisibility4.dpToPx((1 - progress) * 12.0f, parent.getContext())
                : 12.0f);
    }
}
