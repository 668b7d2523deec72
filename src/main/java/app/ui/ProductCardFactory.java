/*
 * Picks which product card view to build from experiment settings: style 4 gives the VSA card,
 * otherwise one flag chooses the full card or the small card.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ProductCardFactory {
    public static final int CARD_VIEW_TYPE = 0;

    public static View createCard(Context context) {
        int cardStyle = ExperimentConfig7.getCardStyle();
        // Style 4 wins even when the product-card flag is also on.
        if (cardStyle == 4) {
            return new VsaProductCardView(context);
        }
        if (ExperimentConfig7.useProductCard()) {
            return new ProductCardView(context);
        }
        return new SmallProductCardView(context);
    }
}
