/*
 * Gift list listener for a gift that was not found before the sync. It flattens every page of the
 * synced list, searches it for the requested id and completes the bridge call with that gift's
 * info. Sync errors pass their code and message straight into a bridge failure.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftLookupCallback extends GiftListListener {
    public final long giftId;
    public final CompletionBlock<GiftInfoResult> block;
    public final GiftInfoHandler handler;

    public GiftLookupCallback(long j, CompletionBlock<GiftInfoResult> completionBlock, GiftInfoHandler giftInfoHandler) {
        this.giftId = j;
        this.block = completionBlock;
        this.handler = giftInfoHandler;
    }

    @Override
    public final void onError(int i, String str) {
        BridgeCallbacks.fail(this.block, i, str, null, 4);
    }

    /**
     * A failure is sent back when the list is null or no gift has the id.
     */
    @Override
    public final void onGiftList(List list, GiftStrategyData giftStrategyData, long j, int i) {
        if (list == null) {
            // Code 0 is used for both failures this method raises.
            BridgeCallbacks.fail(this.block, 0, "gift list is null", null, 4);
            return;
        }
        ArrayList arrayList = new ArrayList();
        // All pages are merged into one list first, so the gift is found whichever page holds it.
        for (GiftPage giftPage : (List<GiftPage>) list) {
            ListUtils14.addAll(giftPage.gifts, arrayList);
        }
        long j2 = this.giftId;
        Iterator it = arrayList.iterator();
        Object obj;
        // The linear search stops at the first gift whose id matches, so with ids 5, 9, 9 and a
        // requested 9 the second entry is chosen and later duplicates are ignored.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Gift) obj).id == j2) {
                break;
            }
        }
        Gift gift = (Gift) obj;
        if (gift != null) {
            BridgeCallbacks.success(this.block, GiftInfoHandler.toGiftInfo(gift));
        } else {
            BridgeCallbacks.fail(this.block, 0, "gift not found", null, 4);
        }
    }
}
