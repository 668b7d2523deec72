/*
 * Groups the views of an inflated card layout so callers reach them without lookups: a root
 * constraint layout, which getRoot returns, plus title, image and button frames and an inner
 * container, each set once in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding2 implements RootViewProvider {

    public final FrameLayout buttonFrame;

    public final ConstraintLayout container;

    public final FrameLayout imageFrame;

    public final FrameLayout titleFrame;

    public final ConstraintLayout rootView;


    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public CardBinding2(ConstraintLayout rootView, FrameLayout titleFrame, FrameLayout buttonFrame, ConstraintLayout container, FrameLayout imageFrame) {
        this.rootView = rootView;
        this.titleFrame = titleFrame;
        this.buttonFrame = buttonFrame;
        this.container = container;
        this.imageFrame = imageFrame;
    }
}
