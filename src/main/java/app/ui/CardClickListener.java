/*
 * Handles a throttled click on a product card. It records the card's content-show parameters,
 * passes the click to the card's click callback with the best available tracking object, and sends
 * selling-point and discount-tag click events. All of it reads one AiTaskHolder and one
 * ProductWrapper fixed at construction. The schema check guards the parameter and event work, so
 * for a card that reports a schema only the callback runs.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.model.BcmStandardTrack;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.data.FeedProduct;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CardClickListener extends ThrottledClickListener7 {
    public final AiTaskHolder card;
    public final ProductWrapper product;

    public CardClickListener(AiTaskHolder card, ProductWrapper product) {
        super(700L);
        this.card = card;
        this.product = product;
    }

    @Override
    public void onThrottledClick(View view) {
        // A null view leaves nothing to pass on, so the click is dropped before any state is
        // touched.
        if (view == null) return;

        if (!card.hasCardSchema()) {
            ContentParamsBuilder cardInfo = card.cardInfo;
            if (cardInfo != null) {
                ShowParamsHolder p = card.params;
                Map<String, String> contentShowParams = (p != null) ? p.getContentShowParams() : null;
                ShowParamsHolder p2 = card.params;
                boolean isLive = p2 != null && CardTypeChecker.isLiveCard(p2);
                cardInfo.putParams(contentShowParams, isLive);
            }
        }

        Function1 cb = card.clickCallback;
        if (cb != null) {
            FeedProduct fp = product.feedProduct;
            // The feed product's tracking object wins and the plain product's is the fallback. bcm
            // stays null when neither has one, and the callback still receives it.
            BcmStandardTrack bcm;
            if (fp != null && fp.bcmStandardTrack != null) {
                bcm = fp.bcmStandardTrack;
            } else {
                Product p = product.product;
                bcm = (p != null) ? p.bcmStandardTrack : null;
            }
            cb.invoke(new CardClickParams(view, bcm, 4));
        }

        // The schema is checked again here, after the callback has run.
        if (!card.hasCardSchema()) {
            ShowParamsHolder p3 = card.params;
            if (p3 != null) {
                Map<String, String> sellingPoint = p3.getSellingPointEventParams();
                if (sellingPoint != null) {
                    ContentParamsBuilder cardInfo2 = card.cardInfo;
                    if (cardInfo2 != null) {
                        // Each event is built in its own try, so a failure in one, such as a
                        // JSONException, does not stop the other. Failures are dropped silently.
                        try {
                            EventTracker28 tracker2 = EventTracker28.INSTANCE;
                            tracker2.getClass();
                            JSONObject j = new JSONObject();
                            for (Map.Entry entry : sellingPoint.entrySet()) {
                                j.put((String) entry.getKey(), entry.getValue());
                            }
                            // Extra params are put second, so on a shared key they overwrite the
                            // selling-point value.
                            Map<String, String> extra = cardInfo2.getExtraParams();
                            for (Map.Entry entry : extra.entrySet()) {
                                j.put((String) entry.getKey(), entry.getValue());
                            }
                            EventTracker28.track("livesdk_tiktokec_product_sellingpoint_click", j);
                        } catch (Exception ignored) {}
                    }
                }
                Map<String, String> discountParams = card.params.getDiscountTagEventParams();
                if (discountParams != null) {
                    ContentParamsBuilder cardInfo3 = card.cardInfo;
                    if (cardInfo3 != null) {
                        try {
                            EventTracker28 tracker3 = EventTracker28.INSTANCE;
                            tracker3.getClass();
                            JSONObject j = new JSONObject();
                            for (Map.Entry entry2 : discountParams.entrySet()) {
                                j.put((String) entry2.getKey(), entry2.getValue());
                            }
                            Map<String, String> extra2 = cardInfo3.getExtraParams();
                            for (Map.Entry entry2 : extra2.entrySet()) {
                                j.put((String) entry2.getKey(), entry2.getValue());
                            }
                            EventTracker28.track("livesdk_tiktokec_product_discount_tag_click", j);
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
    }
}
