/*
 * Follows the show animation of an AiTaskHolder card and, once it ends, fires the show-side
 * analytics and the frequency bookkeeping. Start sets showState to 2 and end sets it to 3; cancel
 * and repeat do nothing. When the card has no schema, the end handler builds one JSON payload from
 * the card info and the content-show params and sends it under several event names. It then sends
 * selling-point and discount-tag show events for feed product views. For live card types it
 * updates the stored show time, the no-click show count and, past a threshold, the departure time.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.PreviewGoLiveCardFrequency;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CardShowListener implements Animator.AnimatorListener {
    public final AiTaskHolder card;
    public final ShowParamsHolder params;

    public CardShowListener(AiTaskHolder card, ShowParamsHolder params) {
        this.card = card;
        this.params = params;
    }

    @Override
    public void onAnimationCancel(Animator a) {}

    @Override
    public void onAnimationEnd(Animator a) {
        try {
            // showState 3 is set before any tracking, so the card counts as shown even if a later
            // step throws.
            card.showState = 3;
            PopupVisibilityListener2 l = card.popupListener;
            if (l != null) l.onShow();

            if (!card.hasCardSchema()) {
                ContentParamsBuilder cardInfo = card.cardInfo;
                if (cardInfo != null) {
                    ShowParamsHolder p = this.params;
                    Map<String, String> contentShowParams = (p != null) ? p.getContentShowParams() : null;
                    ShowParamsHolder p2 = this.params;
                    boolean isLive = p2 != null && CardTypeChecker.isLiveCard(p2);

                    // One JSON object is reused for all five events below, so its contents grow as
                    // the steps run.
                    JSONObject jsonParams = cardInfo.buildParams();
                    if (contentShowParams != null) {
                        for (Map.Entry entry : contentShowParams.entrySet()) {
                            jsonParams.put((String) entry.getKey(), entry.getValue());
                        }
                    }
                    cardInfo.lastShowTime = System.currentTimeMillis();

                    EventTracker28 tracker = EventTracker28.INSTANCE;
                    tracker.getClass();
                    String cardEventName = isLive ? "livesdk_tiktokec_livecard_show" : "livesdk_tiktokec_card_show";
                    EventTracker28.track(cardEventName, jsonParams);
                    // Every card without a schema sends the card-show event plus the product and
                    // entrance show events, all with the same payload.
                    EventTracker28.track("livesdk_tiktokec_product_show", jsonParams);
                    EventTracker28.track("livesdk_tiktokec_product_entrance_show", jsonParams);

                    // Only a task_id in the content params adds the page fields. They are put
                    // after the three events above, so those events carry no page fields. The same
                    // payload, now with page fields, is then sent twice more.
                    if (contentShowParams != null && contentShowParams.get("task_id") != null) {
                        jsonParams.put("page_name", "live_preview_page");
                        jsonParams.put("page_type", "module");
                        jsonParams.put("module_name", "mission_card");
                        EventTracker28.track("page_show", jsonParams);
                        EventTracker28.track("tiktokec_live_preview_seller_mission_card_show", jsonParams);
                    }
                }

                ShowParamsHolder p3 = this.params;
                // Selling-point and discount-tag show events are limited to FeedProductView
                // holders, while the click listener sends the matching click events for any
                // holder.
                if (p3 instanceof FeedProductView) {
                    Map<String, String> sellingPointParams = p3.getSellingPointEventParams();
                    if (sellingPointParams != null) {
                        ContentParamsBuilder cardInfo2 = card.cardInfo;
                        if (cardInfo2 != null) {
                            // Failures are swallowed per event, so one cannot block the other or
                            // the live-card bookkeeping below.
                            try {
                                EventTracker28 tracker2 = EventTracker28.INSTANCE;
                                tracker2.getClass();
                                JSONObject j = new JSONObject();
                                for (Map.Entry entry : sellingPointParams.entrySet()) {
                                    j.put((String) entry.getKey(), entry.getValue());
                                }
                                Map<String, String> extra = cardInfo2.getExtraParams();
                                for (Map.Entry entry : extra.entrySet()) {
                                    j.put((String) entry.getKey(), entry.getValue());
                                }
                                EventTracker28.track("livesdk_tiktokec_product_sellingpoint_show", j);
                            } catch (Exception ignored) {}
                        }
                    }
                    Map<String, String> discountParams = this.params.getDiscountTagEventParams();
                    if (discountParams != null) {
                        ContentParamsBuilder cardInfo3 = card.cardInfo;
                        if (cardInfo3 != null) {
                            try {
                                EventTracker28 tracker3 = EventTracker28.INSTANCE;
                                tracker3.getClass();
                                JSONObject j = new JSONObject();
                                for (Map.Entry entry : discountParams.entrySet()) {
                                    j.put((String) entry.getKey(), entry.getValue());
                                }
                                Map<String, String> extra = cardInfo3.getExtraParams();
                                for (Map.Entry entry : extra.entrySet()) {
                                    j.put((String) entry.getKey(), entry.getValue());
                                }
                                EventTracker28.track("livesdk_tiktokec_product_discount_tag_show", j);
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }

            // isLiveCard is false for null params. So this block runs only for the two live view
            // types, and it runs whether or not the card has a schema.
            if (CardTypeChecker.isLiveCard(this.params)) {
                ShopBagPrefs.INSTANCE.getClass();
                ShopBagPrefs.saveTime(System.currentTimeMillis(), "last_show_time");
                // The count goes up by one on each completed show, and it is read back on the next
                // line for the threshold test.
                ShopBagPrefs.setShowNumWithoutClick(ShopBagPrefs.getShowNum() + 1);

                int showCount = ShopBagPrefs.getShowNum();
                PreviewGoLiveCardFrequency freq = GoLiveCardFrequencyProvider.getFrequency();
                // Without a frequency setting the threshold is 0, so every show sets the departure
                // time. With departureNoClickNum 3, counts 1 and 2 do not set it, and counts of 3
                // and above do.
                int threshold = (freq != null) ? freq.departureNoClickNum : 0;
                if (showCount >= threshold) {
                    ShopBagPrefs.setDepartureTime(System.currentTimeMillis());
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onAnimationRepeat(Animator a) {}

    @Override
    public void onAnimationStart(Animator animator) {
        card.showState = 2;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
