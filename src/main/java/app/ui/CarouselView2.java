/*
 * Lifecycle contract for a carousel slot view backed by a frame layout.
 */
package app.ui;

import android.widget.FrameLayout;

public interface CarouselView2 extends DependencyProvider<CarouselItemHost> {
    void hideLayout();

    void setLayout(FrameLayout layout);

    void onHide();

    void onShow();
}
