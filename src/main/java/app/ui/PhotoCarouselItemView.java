/*
 * The view side of one carousel slot. It keeps the frame layout it is given and passes show and
 * hide to the slot's shared hybrid container, which it reaches through its item host. setLayout
 * has to run first, because onShow and hideLayout do nothing while the layout is null.
 */
package app.ui;

import android.widget.FrameLayout;

public final class PhotoCarouselItemView implements CarouselView2 {
    public FrameLayout frameLayout;
    public final CarouselItemHost owner;

    public PhotoCarouselItemView(CarouselItem2 item) {
        this.owner = item;
    }

    @Override  // app.ui.CarouselView2
    public final void hideLayout() {
        FrameLayout layout = this.frameLayout;
        if(layout != null) {
            // 8 is View.GONE; the 0 used below is View.VISIBLE.
            ViewUtils5.setVisibility(8, layout);
        }
    }

    @Override
    public final Object getDependency() {
        return this.owner;
    }

    @Override
    public final void initialize() {
    }

    @Override  // app.ui.CarouselView2
    public final void onHide() {
        // This only notifies the container and leaves the layout's visibility unchanged.
        AdHybridContainer container = this.owner.getContainer();
        if(container != null) {
            container.onHide();
        }
    }

    @Override  // app.ui.CarouselView2
    public final void onShow() {
        FrameLayout layout = this.frameLayout;
        if(layout != null) {
            ViewUtils5.setVisibility(0, layout);
            AdHybridContainer container = this.owner.getContainer();
            if(container != null) {
                container.onShow(this.owner.getPosition(), layout);
            }
        }
    }

    @Override  // app.ui.CarouselView2
    public final void setLayout(FrameLayout layout) {
        // The layout is made visible and stored before the container attaches it at this slot's
        // position, so a later onShow finds it.
        ViewUtils5.setVisibility(0, layout);
        this.frameLayout = layout;
        AdHybridContainer container = this.owner.getContainer();
        if(container != null) {
            container.attachLayout(this.owner.getPosition(), layout);
        }
    }
}
