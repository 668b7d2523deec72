/*
 * Chooses and builds the pop-up card view for a live product, a shopping bag list or a go-live
 * card, and supplies its show and hide animators. createView tries the inputs in a fixed priority
 * order, and the first match wins. The shared createCardView maps a go-live card's style to one of
 * two card views. The animator that fades a card out and the one that fades it in both use the
 * card's layout-param height as the slide distance.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.BFFData;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.CardConfig;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.IOException;

public final class PopCardViewFactory implements GoLiveCardFactory {
    /**
     * Style 1 gives a seller mission card and style 2 a go-live card. A null card, null style or
     * any other style gives null. Both cards fill the parent's width (-1) and wrap their content
     * height (-2).
     */
    public static BaseLiveCardView createCardView(GoLiveCard card, Context context) {
        if (card != null && card.style != null && card.style.intValue() == 1) {
            SellerMissionCardView missionCardView = new SellerMissionCardView(context, null, 0);
            MarginLayoutParams marginLayoutParams = new MarginLayoutParams(-1, -2);
            ViewAttachTracker.track(missionCardView);
            missionCardView.setLayoutParams(marginLayoutParams);
            missionCardView.setGoLiveCard(card);
            return missionCardView;
        } else if (card == null || card.style == null || card.style.intValue() != 2) {
            return null;
        } else {
            GoLiveCardView goLiveCardView = new GoLiveCardView(context, null, 0);
            MarginLayoutParams marginLayoutParams2 = new MarginLayoutParams(-1, -2);
            ViewAttachTracker.track(goLiveCardView);
            goLiveCardView.setLayoutParams(marginLayoutParams2);
            goLiveCardView.setGoLiveCard(card);
            return goLiveCardView;
        }
    }

    @Override // X.GoLiveCardFactory
    public final Animator createEnterAnimator(BaseLiveCardView baseLiveCardView) {
        // Fades from the current alpha to 0 while sliding down to an offset equal to the raw
        // layout-param height, over 290 ms. For example height 300 ends 300 px lower. For cards
        // built with WRAP_CONTENT height, that value is -2.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(baseLiveCardView, PropertyValuesHolder.ofFloat(View.ALPHA, baseLiveCardView.getAlpha(), 0.0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, baseLiveCardView.getTranslationY(), (float) baseLiveCardView.getLayoutParams().height));
        ofPropertyValuesHolder.setDuration(290L);
        return ofPropertyValuesHolder;
    }

    @Override // X.GoLiveCardFactory
    public final BaseLiveCardView createTriggerCardView(GoLiveCard goLiveCard, Context context) {
        // Only trigger point 2 produces a card here. Trigger point 1 is handled inside createView
        // instead.
        if (goLiveCard == null || goLiveCard.triggerPoint == null || goLiveCard.triggerPoint.intValue() != 2) {
            return null;
        }
        return createCardView(goLiveCard, context);
    }

    @Override // X.GoLiveCardFactory
    public final BaseLiveCardView createView(ProductWrapper productWrapper, long j, Context context, boolean z, GoLiveCard goLiveCard, ShoppingBagList shoppingBagList, Integer num) throws IOException {
        String str;
        CardConfig cardConfig;
        MarginLayoutParams marginLayoutParams;
        MarginLayoutParams marginLayoutParams2;
        BFFData bFFData = productWrapper.bffData;
        // The schema is read from bffData.cardConfig. If either is missing, the schema is null and
        // the Lynx card is skipped.
        if (bFFData == null || (cardConfig = bFFData.cardConfig) == null) {
            str = null;
        } else {
            str = cardConfig.cardSchema;
        }
        if (!StringUtils.isNotEmpty(str)) {
            // num 100 without a shopping list falls through to the later checks instead of
            // building an empty bag card.
            if (num == null || num.intValue() != 100 || shoppingBagList == null) {
                // A trigger-point-1 card takes precedence over all product data. If its style is
                // unknown, createCardView returns null, and so does createView, without trying any
                // product view.
                if (goLiveCard == null || goLiveCard.triggerPoint == null || goLiveCard.triggerPoint.intValue() != 1) {
                    // num 99 selects an auction view even when the wrapper also carries a feed or
                    // live product.
                    if (num != null && num.intValue() == 99) {
                        AuctionData resolveAuctionData = productWrapper.resolveAuctionData();
                        // Missing auction data or any auction type other than 1 gives the regular
                        // auction view. Type 1 gives the surprise set view.
                        if (resolveAuctionData == null || resolveAuctionData.auctionType != 1) {
                            // The config is filled from the arguments with type fixed at 1, then
                            // read back to build and bind the view.
                            MediaConfigA mediaConfigA = new MediaConfigA();
                            mediaConfigA.source = productWrapper;
                            mediaConfigA.id = j;
                            mediaConfigA.type = 1;
                            mediaConfigA.fullWidth = z;
                            mediaConfigA.seekOffset = num;
                            ProductWrapper productWrapper2 = mediaConfigA.source;
                            if (productWrapper2 != null) {
                                FeedAuctionView feedAuctionView = new FeedAuctionView(mediaConfigA.type, context, mediaConfigA.fullWidth);
                                feedAuctionView.bind(productWrapper2, mediaConfigA.id, null, mediaConfigA.seekOffset);
                                // Height follows the full-width flag: dimension td when z is true,
                                // t6 otherwise. The width always matches the parent.
                                if (z) {
                                    marginLayoutParams2 = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.td));
                                } else {
                                    marginLayoutParams2 = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.t6));
                                }
                                ViewAttachTracker.track(feedAuctionView);
                                feedAuctionView.setLayoutParams(marginLayoutParams2);
                                return feedAuctionView;
                            }
                        } else {
                            MediaConfigB mediaConfigB = new MediaConfigB();
                            mediaConfigB.source = productWrapper;
                            mediaConfigB.id = j;
                            mediaConfigB.type = 1;
                            mediaConfigB.fullWidth = z;
                            mediaConfigB.seekOffset = num;
                            ProductWrapper productWrapper3 = mediaConfigB.source;
                            if (productWrapper3 != null) {
                                FeedSurpriseSetView feedSurpriseSetView = new FeedSurpriseSetView(mediaConfigB.type, context, mediaConfigB.fullWidth);
                                feedSurpriseSetView.bind(productWrapper3, mediaConfigB.id, null, mediaConfigB.seekOffset);
                                if (z) {
                                    marginLayoutParams = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.td));
                                } else {
                                    marginLayoutParams = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.t6));
                                }
                                ViewAttachTracker.track(feedSurpriseSetView);
                                feedSurpriseSetView.setLayoutParams(marginLayoutParams);
                                return feedSurpriseSetView;
                            }
                        }
                    } else if (productWrapper.feedProduct != null) {
                        // The feed product view is built by the request itself. If createPlayer
                        // returns null, the live product branch is not tried and createView
                        // returns null.
                        MediaRequest mediaRequest = new MediaRequest();
                        mediaRequest.source = productWrapper;
                        mediaRequest.id = j;
                        mediaRequest.type = 1;
                        mediaRequest.fullWidth = z;
                        mediaRequest.seekOffset = num;
                        FeedProductView createPlayer2 = mediaRequest.createPlayer(context);
                        if (createPlayer2 != null) {
                            if (z) {
                                marginLayoutParams = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.td));
                            } else {
                                marginLayoutParams = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.t6));
                            }
                            ViewAttachTracker.track(createPlayer2);
                            createPlayer2.setLayoutParams(marginLayoutParams);
                            return createPlayer2;
                        }
                    } else if (productWrapper.liveProduct != null) {
                        // The live product card always uses dimension uf for its height, whatever
                        // the full-width flag says.
                        LiveProductPopCardView liveProductPopCardView = new LiveProductPopCardView(context, null, 0);
                        liveProductPopCardView.bind(productWrapper, j, null, num);
                        MarginLayoutParams marginLayoutParams3 = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.uf));
                        ViewAttachTracker.track(liveProductPopCardView);
                        liveProductPopCardView.setLayoutParams(marginLayoutParams3);
                        return liveProductPopCardView;
                    }
                } else {
                    return createCardView(goLiveCard, context);
                }
            } else {
                // The shared feed shopping bag config is bound first, then layout params. The
                // product list is set last.
                ShoppingBagCardView shoppingBagCardView = new ShoppingBagCardView(context, null, 0);
                ViewBinder.bindConfig(shoppingBagCardView, ComponentRegistry.feedShoppingBagCardConfig);
                MarginLayoutParams marginLayoutParams4 = new MarginLayoutParams(-1, context.getResources().getDimensionPixelOffset(R.dimen.t6));
                ViewAttachTracker.track(shoppingBagCardView);
                shoppingBagCardView.setLayoutParams(marginLayoutParams4);
                shoppingBagCardView.setProductListData(shoppingBagList);
                return shoppingBagCardView;
            }
        } else {
            LynxCardView2 lynxCardView2 = new LynxCardView2(context, null, 0);
            // Only this branch passes the go-live card into bind. Its height wraps content, so it
            // is not tied to a dimension resource.
            lynxCardView2.bind(productWrapper, j, goLiveCard, num);
            MarginLayoutParams marginLayoutParams5 = new MarginLayoutParams(-1, -2);
            ViewAttachTracker.track(lynxCardView2);
            lynxCardView2.setLayoutParams(marginLayoutParams5);
            return lynxCardView2;
        }
        // Reached when a feed product yields no player, or when the wrapper has neither a feed nor
        // a live product and no earlier rule matched.
        return null;
    }

    @Override // X.GoLiveCardFactory
    public final Animator createExitAnimator(BaseLiveCardView baseLiveCardView) {
        float f = 0.0f;
        // Alpha and offset are set before the animator is built, so the card is already hidden and
        // pushed down by its height during the 200 ms start delay. It then rises linearly to alpha
        // 1 and offset 0 over 290 ms.
        ViewAttachTracker.track(baseLiveCardView);
        baseLiveCardView.setAlpha(0.0f);
        float f2 = (float) baseLiveCardView.getLayoutParams().height;
        ViewAttachTracker.track(baseLiveCardView);
        baseLiveCardView.setTranslationY(f2);
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(baseLiveCardView, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (float) baseLiveCardView.getLayoutParams().height, (float) f));
        ofPropertyValuesHolder.setStartDelay(200L);
        ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
        ofPropertyValuesHolder.setDuration(290L);
        return ofPropertyValuesHolder;
    }
}
