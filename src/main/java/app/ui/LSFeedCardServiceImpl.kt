/*
 * Serves the feed card service: it hands out the event handler, builds the list of insert
 * strategies, and logs card requests and results to up to two trackers. A request or result goes
 * to the ShapedCardScene tracker when its type is in cardTypeSet. It goes separately to the
 * FypGpsShapedCardType tracker when its type is in the remote card types, or in the defaults when
 * the remote value is null, so one type can be logged twice.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.feedcard.ILSFeedCardService
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import org.json.JSONObject

class LSFeedCardServiceImpl : ILSFeedCardService {

    override fun getEventHandler(): Function2<String, JSONObject, Unit> {
        return EventUploadHandler()
    }

    override fun getLSCardInsertExecutor(): List<CardInsertStrategy> {
        // A new CardInsertExecutor is created on each call, so its shownByType state starts empty
        // for every list returned. It is added only while the level is positive.
        val list = mutableListOf<CardInsertStrategy>(FeedCardInsertStrategy())
        if (TrendingFeatureGate.getLevel() > 0) {
            list.add(CardInsertExecutor())
        }
        return list
    }

    override fun requestInsertCardTrack(requests: List<CardTypeRequest>, source: Int) {
        for (request in requests) {
            if (ShapedCardScene.cardTypeSet.value.contains(request.cardType)) {
                ShapedCardScene.tracker.logEvent(
                    "request_insert_param",
                    ShapedCardScene.CardTypeParams(request.cardType)
                )
            }
        }
        for (request in requests) {
            val type = request.cardType
            val remoteTypes = CardTypeConfig.remoteCardTypes.value
            val types = remoteTypes ?: CardTypeConfig.defaultCardTypes
            if (ArrayUtils.indexOf(type, types) >= 0) {
                FypGpsShapedCardType.tracker.logEvent(
                    "request_insert_param",
                    FypGpsShapedCardType.RequestSourceParams(request, source)
                )
            }
        }
    }

    override fun insertCardResultTrack(cardType: Int, reason: String, result: Int) {
        if (ShapedCardScene.cardTypeSet.value.contains(cardType)) {
            ShapedCardScene.tracker.logEvent(
                "insert_card_result",
                ShapedCardScene.QuizCardStatusLogger(cardType, reason)
            )
        }
        val remoteTypes = CardTypeConfig.remoteCardTypes.value
        val types = remoteTypes ?: CardTypeConfig.defaultCardTypes
        if (ArrayUtils.indexOf(cardType, types) >= 0) {
            FypGpsShapedCardType.tracker.logEvent(
                "insert_card_result",
                InsertCardResultParams(reason, cardType, result)
            )
        }
    }
}
