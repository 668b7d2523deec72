/*
 * Builds and logs a special_shaped_card_server tracking event for one feed item's inserted card,
 * and runs as a Callable. The card source picks the parameter set. Source 1 reports the card type
 * as card_id with card_source fcp. Source 2 uses the fixed id fyp_server with card_source fyp. Any
 * other source logs nothing. Both logging paths fill the same remaining keys from the item and its
 * card info. The call sits between TraceLogger begin and end markers, and returns Unit when card
 * info exists, otherwise null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.cardinsert.LynxTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CardMobForServerTask<V> implements Callable {
    public final Aweme aweme;
    public final String enterFrom;

    public CardMobForServerTask(Aweme aweme) {
        this.aweme = aweme;
        // enterFrom is fixed here; the constructor offers no way to pass another value.
        this.enterFrom = "homepage_hot";
    }

    @Override
    public final Object call() {
        Unit result;
        TraceLogger.begin("MutantCardMobHelper@6495.cardMob4Server$1");
        // Null card info skips all logging and makes call return null instead of Unit.
        CardInsertInfo cardInsertInfo = this.aweme.getCardInsertInfo();
        if (cardInsertInfo != null) {
            String enterFrom = this.enterFrom;
            Aweme aweme = this.aweme;
            // Sources other than 1 and 2 log no event, yet the result is still Unit because card
            // info was present.
            switch (cardInsertInfo.getCardSource()) {
                case 1:
                    ParamsBuilder params = new ParamsBuilder();
                    params.put("enter_from", enterFrom);
                    // putInt takes the value first and the key second, so this stores the card
                    // type under card_id.
                    params.putInt(cardInsertInfo.getCardType(), "card_id");
                    params.put("aweme_id", aweme.getAid());
                    // The business type is derived from the source number and the card type as a
                    // string, for example source 1 with card type 7 is looked up as (1, "7").
                    params.put("business_type", CardInsertTracker.getCardBusinessType(1, String.valueOf(cardInsertInfo.getCardType())));
                    params.put("card_type", CardInsertTracker.getCardCategory(aweme));
                    params.put("card_source", "fcp");
                    params.putInt(0, "is_uninsertion_card");
                    LynxTemplate lynxTemplate = cardInsertInfo.getLynxTemplate();
                    String bizInfo = lynxTemplate != null ? lynxTemplate.getBizInfo() : null;
                    params.put("biz_info", bizInfo);
                    // Card info is read again from the item for is_realtime and show_timing; if it
                    // is missing, these become 0 and null.
                    CardInsertInfo cardInsertInfo2 = aweme.getCardInsertInfo();
                    params.putInt(cardInsertInfo2 != null ? cardInsertInfo2.isRealTime() : 0, "is_realtime");
                    CardInsertInfo cardInsertInfo3 = aweme.getCardInsertInfo();
                    String showTiming = cardInsertInfo3 != null ? cardInsertInfo3.getShowTiming() : null;
                    params.put("show_timing", showTiming);
                    EventTracker43.logEvent("special_shaped_card_server", params.params);
                    break;
                case 2:
                    ParamsBuilder objectParams = new ParamsBuilder();
                    objectParams.put("enter_from", enterFrom);
                    objectParams.put("card_id", "fyp_server");
                    objectParams.put("aweme_id", aweme.getAid());
                    objectParams.put("business_type", CardInsertTracker.getCardBusinessType(2, "fyp_server"));
                    objectParams.put("card_type", CardInsertTracker.getCardCategory(aweme));
                    objectParams.put("card_source", "fyp");
                    objectParams.putInt(0, "is_uninsertion_card");
                    LynxTemplate lynxTemplate2 = cardInsertInfo.getLynxTemplate();
                    objectParams.put("biz_info", lynxTemplate2 != null ? lynxTemplate2.getBizInfo() : null);
                    CardInsertInfo isRealTimeInfo = aweme.getCardInsertInfo();
                    objectParams.putInt(isRealTimeInfo != null ? isRealTimeInfo.isRealTime() : 0, "is_realtime");
                    CardInsertInfo showTimingInfo = aweme.getCardInsertInfo();
                    String showTiming2 = showTimingInfo != null ? showTimingInfo.getShowTiming() : null;
                    objectParams.put("show_timing", showTiming2);
                    EventTracker43.logEvent("special_shaped_card_server", objectParams.params);
                    break;
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Reached on both the logged and the null branch, closing the marker opened at the start.
        TraceLogger.end("MutantCardMobHelper@6495.cardMob4Server$1");
        return result;
    }
}
