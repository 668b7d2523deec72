/*
 * Handles the result of a real-time card fetch. On error code 0 it parses the JSON into a
 * RealTimeCardModel. If the feed card's insert info has implementation type 2, it marks the card
 * real-time, records the show timing and caches the model. It preloads cards of type 105 and posts
 * a server report task. The pending card type list is cleared afterwards, whatever the result.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.n;
import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import java.util.Map;

public final class RealTimeCardFetchCallback extends FetchResultListenerBase {
    @Override
    public final void onFetchTimingResult(ErrorResult result, String type,
            n json, Map<String, Object> extra) {
        OutreachLog.logInfo("RealTimeCard, onFetchTimingResult: " + result.errorCode);
        // Any nonzero error code is only logged above and then falls through to the clear.
        if (result.errorCode == 0) {
            RealTimeCardModel model = GsonProtectorUtils.fromJson(GsonHelper.getGson(), json,
                    RealTimeCardModel.class);
            Aweme content = model.feedCard;
            if (content != null) {
                CardInsertInfo insertInfo = content.getCardInsertInfo();
                // Cards with no insert info, or with any implementation type other than 2, are
                // logged as invalid and not cached.
                if (insertInfo != null && insertInfo.getCardImplType() == 2) {
                    content.getCardInsertInfo().setRealTime(1);
                    content.getCardInsertInfo().setShowTiming(type);
                    // The model is cached before the preload, so it stays cached even when there
                    // is no current activity or the card type is not 105.
                    RealTimeCardManager.cachedCardModel = model;
                    if (content.getAwemeType() == 105) {
                        Activity activity = ActivityProvider.getCurrentActivity();
                        if (activity != null) {
                            // The registered listener may insert the card into the feed once
                            // loading reaches its trigger stage.
                            SparkManager.tryPreloadCard(activity, "homepage_hot",
                                    content, null,
                                    (BaseLynxCardLoadListener) (new RealTimeCardLoadListener(
                                            model)));
                        }
                    }

                    OutreachLog.logInfo("RealTimeCard, load spark");
                    // The report task is posted for every valid type-2 card, whether or not a
                    // preload was started.
                    DrawEventBus.post(
                            new CardMobForServerTask(content));
                } else {
                    OutreachLog.warn("RealTimeCard, fetch no valid card content");
                }
            } else {
                OutreachLog.warn("RealTimeCard, fetch no valid card content");
            }
        }
        // This runs on every path, including fetch errors and invalid cards, so the list never
        // carries over to the next fetch.
        RealTimeCardManager.realTimeCardTypeList.clear();
    }
}
