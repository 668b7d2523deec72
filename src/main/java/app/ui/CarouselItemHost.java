/*
 * Gives a carousel slot view its container, position and product.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;

public interface CarouselItemHost {
    AdHybridContainer getContainer();

    int getPosition();

    PhotoCarouselProductStruct getProduct();
}
