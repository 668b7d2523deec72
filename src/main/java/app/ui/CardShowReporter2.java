/*
 * Reports a show event for an action-sheet card or button when invoked as a two-argument Kotlin
 * function. The rank, fragment, card and button flag are fixed at construction. The second
 * argument supplies the id that is sent, and the first argument is not used. The event goes out
 * through the fragment view model's page tracker.
 */
package app.ui;

import X._0NwL;
import X._0mlQ;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardShowReporter2 extends _0mlQ implements Function2 {
    public final int rank;
    public final StellarFragment fragment;
    public final ActionSheetCard item;
    public final boolean isButton;

    @Override
    public final Object invoke(Object source, Object cardId) {
        ActionSheetCard card = this.item;
        // A null card skips reporting entirely; Unit is still returned.
        if (card != null) {
            StellarFragment hostFragment = this.fragment;
            boolean trackType = this.isButton;
            int rank = this.rank;
            StellarViewModel viewModel = hostFragment.getViewModel10();
            Map<String, Object> tracking_params = card.getTrackingConfig().params;
            PageTracker4 pageTracker = viewModel.pageTracker;
            Map stringTrackingParams = PageTracker4.stringifyValues(tracking_params);
            Map eventParams = new LinkedHashMap<>();
            eventParams.put("event_type", "show");
            eventParams.put("page_type", "action_sheet");
            eventParams.put("rank", String.valueOf(rank));
            String eventName;
            // The button flag picks button_id with pipo_button_show, or card_id with
            // pipo_card_show.
            if (trackType) {
                eventParams.put("button_id", cardId);
                eventName = "pipo_button_show";
            } else {
                eventParams.put("card_id", cardId);
                eventName = "pipo_card_show";
            }

            // Only the card's params follow the tracker params and eventParams here; unlike the
            // click path, no inner track params are added.
            pageTracker.reportEvent(eventName,
                    _0NwL.LJIIL(_0NwL.LJIIL(pageTracker.trackingParams, eventParams), stringTrackingParams));
        }

        return Unit.INSTANCE;
    }

    public CardShowReporter2(int rank, StellarFragment fragment, ActionSheetCard item, boolean isButton) {
        super(2);
        this.item = item;
        this.fragment = fragment;
        this.isButton = isButton;
        this.rank = rank;
    }

}
