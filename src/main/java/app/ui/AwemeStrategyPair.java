/*
 * Immutable pairing of an Aweme with the SlotTable chosen for it; both references are stored
 * exactly as given.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeStrategyPair {
    public final Aweme aweme;
    public final SlotTable slotTable;

    public AwemeStrategyPair(Aweme aweme, SlotTable slotTable) {

        this.aweme = aweme;
        this.slotTable = slotTable;
    }
}
