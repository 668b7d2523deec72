/*
 * A sendable gift item that also keeps a reference to its parent MatchItem.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

public final class GiftItemWrapper extends GiftAlwaysSendableItem {
    public final MatchItem parent;

    public GiftItemWrapper(MatchItem matchItem, Gift gift) {
        super(gift);
        this.parent = matchItem;
    }
}
