/*
 * Flow collector that records which gift positions have been shown in the gift-only match dialog.
 * For each emitted IndexedItem4, it adds the index to the model's shownGiftIndices set. Only when
 * the index is new does it look up the gift in the current UI state and log its id and name.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.business.dialog.onlygiftselect.MatchOnlyGiftViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

public final class GiftShownCollector implements ValueCollector {
    public final MatchOnlyGiftViewModel model;

    public GiftShownCollector(MatchOnlyGiftViewModel matchOnlyGiftViewModel) {
        this.model = matchOnlyGiftViewModel;
    }

    @Override
    public final Object emit(Object o, SuspendContinuation continuation) {
        for (IndexedItem4 indexedItem4 : (List<IndexedItem4>) o) {
            MatchOnlyGiftViewModel matchOnlyGiftViewModel = this.model;
            int index = indexedItem4.getIndex();
            // Set.add returns false for an index already present, so a gift seen again in a later
            // emission is not logged twice.
            if (matchOnlyGiftViewModel.shownGiftIndices.add(index)) {
                // The gift is read by the same index from the gifts list of the current
                // giftUiState value.
                GiftMode giftMode = (GiftMode) ListProtector.get(((StateCopier2) matchOnlyGiftViewModel.giftUiState.getValue()).gifts, index);
                Logger26.info("MatchOnlyGiftViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Gift ").append(giftMode.giftId).append(", ").append(giftMode.giftName).append(" shown")));
            }
        }
        // Returns Unit because collection finishes without suspending.
        return Unit.INSTANCE;
    }
}
