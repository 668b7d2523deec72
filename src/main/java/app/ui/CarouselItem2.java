/*
 * Represents one product slot in a photo carousel, holding its position, its product and the
 * manager that owns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;

public final class CarouselItem2 implements CarouselItemHost {
    public final PhotoCarouselManager owner;
    public final int position;
    public final PhotoCarouselProductStruct product;

    public CarouselItem2(PhotoCarouselManager owner, int position, PhotoCarouselProductStruct product) {
        this.owner = owner;
        this.position = position;
        this.product = product;
    }

    @Override  // app.ui.CarouselItemHost
    public final AdHybridContainer getContainer() {
        // Slots share the owner's containers by wrapping the position around the array length.
        // With 3 containers, position 4 uses container 1. An empty array makes the modulo throw
        // ArithmeticException.
        AdHybridContainer[] containers = this.owner.containers;
        return containers[this.position % containers.length];
    }

    @Override  // app.ui.CarouselItemHost
    public final int getPosition() {
        return this.position;
    }

    @Override  // app.ui.CarouselItemHost
    public final PhotoCarouselProductStruct getProduct() {
        return this.product;
    }
}
