/*
 * Pairs an inflated root constraint layout, which getRoot returns, with the single frame that
 * receives a block's content; both fields are final and set once.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentBinding implements RootViewProvider {

    public final FrameLayout contentFrame;

    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ContentBinding(ConstraintLayout rootView, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }
}
