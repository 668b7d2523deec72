/*
 * A header view holding a centered 36 dp loading-dots animation. While unlocked, its progress
 * follows the scroll offset; once locked, the dots animate on their own. Hiding stops the
 * animation, and showing again restarts it only if still locked. The view starts invisible.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class MatchBadgeView extends FrameLayout implements NestedHeader {

    public final LoadingDotsView animView;
    public boolean locked;

    public MatchBadgeView(Context context) {
        super(context);
        animView = new LoadingDotsView(context, null, 6);
        addView(animView, new FrameLayout.LayoutParams(DimensionUtils2.toPixels(DpConverter2.dpToPx(36)), 
            DimensionUtils2.toPixels(DpConverter2.dpToPx(36)), Gravity.CENTER));
        ViewUtils5.setVisibility(this, View.INVISIBLE);
    }

    @Override
    public int getActualHeight() {
        return DimensionUtils2.toPixels(DpConverter2.dpToPx(44));
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            animView.startAnimation();
        } else {
            animView.stopAnimation();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            ViewUtils5.setVisibility(this, View.INVISIBLE);
            animView.stopAnimation();
        } else {
            ViewUtils5.setVisibility(this, View.VISIBLE);
            // Restarts only when locked, since an unlocked view is driven by offset changes
            // instead.
            if (locked) {
                animView.startAnimation();
            }
        }
    }

    @Override
    public void onOffsetChanged(int offset, boolean fromUser) {
        if (!locked) {
            // Progress is the offset's magnitude divided by the 44 dp height and clamped to 0..1;
            // e.g. if 44 dp is 132 px, an offset of -66 gives 0.5 and -200 gives 1.
            float progress = MathUtils4.clamp((float) Math.abs(offset) / getActualHeight(), 0.0F, 1.0F);
            animView.setProgress(progress, false);
        }
    }
}
