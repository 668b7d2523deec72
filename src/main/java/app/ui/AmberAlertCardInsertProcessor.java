/*
 * Decides whether a feed card insertion pass should request an amber alert card. process checks
 * three things in turn: the earlier insertion results, the two feature flags, and the shared alert
 * state held in AmberAlertStorageHelper. Only when all of them pass does it return a list with one
 * card request of type 12, carrying the alert id as JSON. Each rejection returns null rather than
 * an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.amberalert.AmberAlertCardRequestParam;
import com.ss.android.ugc.aweme.compliance.protection.amberalert.AmberAlertStorage;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.ArrayList;
import java.util.List;

public final class AmberAlertCardInsertProcessor extends CardInsertStrategy {
    @Override
    public final int getCardType2() {
        throw null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final List<CardTypeRequest> process(CardInsertStrategy strategy, FeedCardInsertData feedData, List<CardInsertResultInfo> results) {
        CardInsertResultInfo matchingResult = null;
        if (results != null) {
            // Only the first result whose card type is 12 is kept; later results with the same
            // type are ignored.
            for (Object item : results) {
                CardInsertResultInfo info = (CardInsertResultInfo) item;
                if (info.getCardType() == 12) {
                    matchingResult = info;
                    break;
                }
            }
            CardInsertResultInfo found = matchingResult;
            // A status of 20000 on that result resets the shared state to "no alert". Later calls
            // then stop requesting the card until a new state is stored.
            if (found != null && found.getCardInsertStatus() == 20000) {
                AmberAlertStorageHelper.state = new AmberAlertState(false, null);
                return null;
            }
        }

        // Either the display feature or the redesign flag is enough to continue.
        if (!DisplayAmberAlertFeature.isEnabled()
                && !AmberAlertRedesignFlag.isRedesignEnabled()) {
            return null;
        }

        AmberAlertState state = AmberAlertStorageHelper.state;
        // The state must report an alert and carry its storage record; otherwise there is nothing
        // to insert.
        if (!state.hasAlert || state.storage == null) {
            return null;
        }
        String alertId = state.storage.getAlertId();
        // A null or empty alert id also stops the request, so the payload below always holds a
        // real id.
        if (alertId == null || alertId.length() == 0) {
            return null;
        }

        ArrayList<CardTypeRequest> requests = new ArrayList<>();
        AmberAlertStorage storage = state.storage;
        String id = (storage != null && storage.getAlertId() != null) ? storage.getAlertId() : "";
        // The id is wrapped in AmberAlertCardRequestParam and serialized to JSON as the request
        // payload. The request's third argument is left empty.
        String params = JsonParser2.toJson(new AmberAlertCardRequestParam(id));
        CardTypeRequest request = new CardTypeRequest(12, params, "");
        requests.add(request);
        return requests;
    }
}
