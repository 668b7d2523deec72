/*
 * Card controller for product-card click search, built with PRODUCT_IN_PRODUCT_CARD as its type.
 * PRODUCT_CARD_TYPES lists the three product-card types that ClickSearchWatcherFactory checks for
 * support. fetchCards writes the current card index to the view model and then starts a search
 * with the inherited scene and card index and an intent resolved from the card type.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

import java.util.List;

public final class ProductCardClickSearchHandler extends ClickSearchCardController {
    public static final List<ClickSearchCardType> PRODUCT_CARD_TYPES = ListUtils.asList(new ClickSearchCardType[]{ClickSearchCardType.PRODUCT_IN_PRODUCT_CARD, ClickSearchCardType.LIVE_IN_PRODUCT_CARD, ClickSearchCardType.VIDEO_IN_PRODUCT_CARD});
    public final ClickSearchViewModel viewModel;

    @Override
    public final ClickSearchViewModel getViewModel() {
        return this.viewModel;
    }

    public ProductCardClickSearchHandler(ClickSearchViewModel clickSearchViewModel) {
        super(ClickSearchCardType.PRODUCT_IN_PRODUCT_CARD, clickSearchViewModel);
        this.viewModel = clickSearchViewModel;
    }

    public final void fetchCards(String query, AutoPlayModeOption autoPlayMode) {
        this.viewModel.setCardIndex(this.cardIndex);
        // The search uses the same cardIndex that was just stored on the view model.
        search(this.scene, query, this.cardIndex, null, resolveIntent(this.cardType, null), null);
    }
}
