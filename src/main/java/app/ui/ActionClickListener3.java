/*
 * Handles a click on an action-sheet card or button: it first reports a click event through the
 * fragment view model's page tracker, then forwards the action to that view model. The rank, card
 * and button flag fixed at construction decide the event name and the id key, and the card's
 * tracking config supplies the extra parameters. A null card yields a null id and no extra
 * parameters rather than an error.
 */
package app.ui;

import X._0NwL;

import androidx.fragment.app.Fragment;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionClickListener3 implements StellarActionHandler {
    public final int rank;
    public final StellarFragment fragment;
    public final ActionSheetCard item;
    public final boolean isButton;

    @Override
    public final void handleAction(
            StellarActionDO action,
            ActionContext3 actionContext,
            Fragment hostFragment
    ) {
        StellarViewModel viewModel = this.fragment.getViewModel10();
        boolean isButton = this.isButton;
        int rank = this.rank;
        ActionSheetCard card = this.item;
        String id;
        // A null card is tolerated: the id here and the tracking config below both fall back to
        // null instead of throwing.
        if (card != null) {
            id = card.getId();
        } else {
            id = null;
        }

        ActionSheetCard trackedCard = this.item;
        TrackingConfig trackingConfig;
        if (trackedCard != null) {
            trackingConfig = trackedCard.getTrackingConfig();
        } else {
            trackingConfig = null;
        }

        PageTracker4 pageTracker = viewModel.pageTracker;
        Map<String, Object> tracking_params;
        if (trackingConfig != null) {
            tracking_params = trackingConfig.params;
        } else {
            tracking_params = null;
        }

        Map stringTrackingParams = PageTracker4.stringifyValues(tracking_params);
        Map innerParamsString = PageTracker4.stringifyValues(
                trackingConfig != null ? trackingConfig.innerTrackParams : null);
        // The LinkedHashMap keeps the event fields in insertion order; rank is sent as a string,
        // so rank 3 becomes "3".
        Map eventParams = new LinkedHashMap<>();
        eventParams.put("event_type", "click");
        eventParams.put("page_type", "action_sheet");
        eventParams.put("rank", String.valueOf(rank));
        String event_name;
        // The button flag picks both the id key and the event name: true gives button_id with
        // pipo_button_click, false gives card_id with pipo_card_click.
        if (isButton) {
            eventParams.put("button_id", id);
            event_name = "pipo_button_click";
        } else {
            eventParams.put("card_id", id);
            event_name = "pipo_card_click";
        }

        // The tracker's own params, then eventParams, then the stringified card params, then the
        // stringified inner params are passed in that order through nested _0NwL.LJIIL calls.
        pageTracker.reportEvent(event_name,
                _0NwL.LJIIL(_0NwL.LJIIL(_0NwL.LJIIL(pageTracker.trackingParams, eventParams),
                        stringTrackingParams), innerParamsString));
        // The event is reported before the action runs. The actionContext and hostFragment
        // arguments are not passed on; null is given in their place.
        this.fragment.getViewModel10().handleAction(action, null, null);
    }

    public ActionClickListener3(
            int rank,
            StellarFragment fragment,
            ActionSheetCard item,
            boolean isButton
    ) {
        this.fragment = fragment;
        this.isButton = isButton;
        this.rank = rank;
        this.item = item;
    }
}
