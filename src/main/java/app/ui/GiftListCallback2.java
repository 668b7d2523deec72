/*
 * Gift list observer that asks the bubble leaf to refresh, tagged "GiftListResponse", whenever a
 * non-null result arrives; null results and the type argument are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftListResult;

public final class GiftListCallback2 implements GiftListObserver {
    public final GiftBeaconBubbleLeaf leaf;

    public GiftListCallback2(GiftBeaconBubbleLeaf leaf) {
            this.leaf = leaf;
        }

        @Override
        public final void onResult(GiftListResult result, int type) {
            if (result != null) {
                this.leaf.refreshBeaconBubble("GiftListResponse");
            }

        }
    }
