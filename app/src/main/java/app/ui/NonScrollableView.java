/*
 * A NestedScrollView that cannot be scrolled: scrollBy and scrollTo do nothing, and both touch
 * handlers return false. As a result it neither consumes touches nor intercepts them from its
 * children.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NonScrollableView extends NestedScrollView {
    public NonScrollableView() {
        super(unsupportedContext());
    }

    public NonScrollableView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute, the form used when the view is inflated from
        // XML with attributes.
        super(context, attributeSet, 0);
    }

    // The no-argument constructor is not supported and always throws.
    private static Context unsupportedContext() {
        throw null;
    }

    @Override
    public void scrollBy(int x, int y) {
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to be handled by the parent view.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting lets child views receive every touch.
        return false;
    }
}
