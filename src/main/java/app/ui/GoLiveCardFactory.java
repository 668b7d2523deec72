/*
 * Declares how live card views are built and animated. createCard and createCardFromProduct each
 * produce a BaseLiveCardView; building from a product can throw IOException. The enter and exit
 * animator methods return an Animator for a given card view.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList;

import java.io.IOException;

public interface GoLiveCardFactory {
   Animator createEnterAnimator(BaseLiveCardView cardView);

   BaseLiveCardView createCard(GoLiveCard card, Context context);

   BaseLiveCardView createCardFromProduct(ProductWrapper product, long timestamp, Context context, boolean flag, GoLiveCard card, ShoppingBagList shoppingBagList, Integer position) throws IOException;

   Animator createExitAnimator(BaseLiveCardView cardView);
}
