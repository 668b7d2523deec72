/*
 * Passes an ad card component's bitmap cache, logger, ad model and card model through the provider
 * interface. Each getter reads the component's field at call time.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.model.AnoleAdCardModel;

import java.util.Map;

public final class AnoleAdCardDataProvider implements AnoleAdCardProvider {
    public final AnoleAdCardComponent source;

    public AnoleAdCardDataProvider(AnoleAdCardComponent source) {
        this.source = source;
    }

    @Override
    public final Map<Integer, Bitmap> getBitmapCache() {
        // Returns the component's own map reference, so entries added through it are seen by the
        // component.
        return source.bitmapCache;
    }

    @Override
    public final AnoleCardLogger getLogger() {
        // The component's productProvider field serves as the logger.
        return source.productProvider;
    }

    @Override
    public final AnoleAdModel getAdModel() {
        return source.adModel;
    }

    @Override
    public final AnoleAdCardModel getAdCardModel() {
        return source.adCardModel;
    }
}
