/*
 * Creates a product-card click-search handler only when the view model supports at least one
 * product-card type, and registers an observer for it. It returns null when none of those types is
 * supported.
 */
package app.ui;

import Y.AObserverS196S0100000_9;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

public final class ClickSearchWatcherFactory {
    public static ProductCardClickSearchHandler create(ClickSearchViewModel clickSearchViewModel) {
        // The loop stops at the first supported type. The same kind of handler is built whichever
        // type matched, so later types are never checked.
        for (ClickSearchCardType clickSearchCardType : ProductCardClickSearchHandler.PRODUCT_CARD_TYPES) {
            if (ClickSearchViewModel.isSupported(clickSearchCardType)) {
                ProductCardClickSearchHandler productCardClickSearchHandler = new ProductCardClickSearchHandler(clickSearchViewModel);
                clickSearchViewModel.addObserver(new AObserverS196S0100000_9(productCardClickSearchHandler, 131));
                return productCardClickSearchHandler;
            }
        }
        return null;
    }
}
