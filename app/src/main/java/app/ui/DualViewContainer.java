/*
 * Fills a FrameLayout with a content view and lets callers switch between it and the frame's other
 * children. The constructor asks the supplied factory for a (content, placeholder) pair, adds only
 * the pair's first view, and keeps both views in fields. If there is no pair, one centered white
 * text view serves as both. setContentVisible then walks every child of the frame.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DualViewContainer implements ContentToggle {
    public final FrameLayout container;
    public final View contentView;
    public final View placeholderView;

    public DualViewContainer(FrameLayout frameLayout, Function1<? super ViewGroup, ? extends Pair<? extends View, ? extends View>> function1) {
        this.container = frameLayout;
        kotlin.Pair<? extends View, ? extends View> pair = function1 != null ? function1.invoke(frameLayout) : null;
        // A null factory and a factory that returns null both land here; the same text view fills
        // both slots, so hiding content hides this only view.
        if (pair == null) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(frameLayout.getContext(), null);
            appCompatTextView.setText(R.string.ipi);
            appCompatTextView.setTextColor(Color.WHITE);
            appCompatTextView.setGravity(Gravity.CENTER);
            pair = new kotlin.Pair<>(appCompatTextView, appCompatTextView);
        }
        // Only the first view is attached, filling the frame; the second is only kept in
        // placeholderView.
        frameLayout.addView((View) pair.getFirst(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = (View) pair.getFirst();
        this.placeholderView = (View) pair.getSecond();
    }

    @Override // app.ui.ContentToggle
    public final void setContentVisible(boolean visible) {
        int childCount = this.container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.container.getChildAt(i);
            if (childAt == this.contentView) {
                ViewUtils5.setVisibility(visible ? View.VISIBLE : View.GONE, childAt);
            } else {
                // Every other child, including views added elsewhere, gets the opposite state:
                // INVISIBLE while content shows and VISIBLE while it is hidden, so those children
                // keep their layout space either way.
                ViewUtils5.setVisibility(visible ? View.INVISIBLE : View.VISIBLE, childAt);
            }
        }
    }
}
