/*
 * Answers whether one gift id appears in the loaded gift pages by scanning each page's gift list.
 * Each onPagesLoaded call sends exactly one Boolean to the listener, and gift-only loads are
 * ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.Iterator;
import java.util.List;

public final class GiftAvailabilityCallback extends GiftListListener {
    public final ValueErrorCollector<Boolean> listener;

    @Override
    public final void onGiftsLoaded(List<Gift> list) {
    }

    @Override
    public final void onPagesLoaded(List list, GiftStrategyData giftStrategyData, long j, int i) {
        // A null page list skips the scan and yields FALSE.
        if (list != null) {
            boolean z = false;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // A page whose gift list is null is skipped and does not fail the scan.
                List<Gift> list2 = ((GiftPage) it.next()).gifts;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        // The scan stops at the first match; for example, pages holding ids [1, 2]
                        // and [5] with giftId 5 break out on the second page and report TRUE.
                        if (((Gift) it2.next()).id == this.giftId) {
                            z = true;
                            break;
                        }
                    }
                    if (z) {
                        break;
                    }
                }
            }
            if (z) {
                this.listener.acceptValue(Boolean.TRUE);
                return;
            }
        }
        this.listener.acceptValue(Boolean.FALSE);
    }

    public final long giftId;

    public GiftAvailabilityCallback(long j, DeferredValue deferredValue) {
        super();
        this.listener = deferredValue;
        this.giftId = j;
    }
}
