/*
 * Recycled view pool that, before storing a holder, uses reflection to check whether the scrap
 * heap for its view type is already at capacity. In that case the holder is destroyed if it is a
 * PowerCell and passed to the recycle callback, then stored through the superclass as usual. The
 * reflective fields are looked up once and cached in static fields shared by every pool. A lookup
 * failure disables the check for good.
 */
package app.ui;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ReflectiveRecycledViewPool extends RecyclerView.RecycledViewPool {

    /**
     * These are set by the first lookup attempt; once either is true, no further lookup is tried.
     */
    public static boolean reflectionReady;
    public static boolean reflectionFailed;

    public static Field scrapField;
    public static Field scrapHeapField;
    public static Field maxScrapField;

    public ViewHolderRecycleCallback recycleCallback;

    @Override
    public final void putRecycledView(RecyclerView.ViewHolder vh) {
        int itemType = vh.getItemViewType();
        if (!reflectionReady && !reflectionFailed) {
            try {
                Field mScrapField = RecyclerView.RecycledViewPool.class.getDeclaredField("mScrap");
                mScrapField.setAccessible(true);
                scrapField = mScrapField;
                Class scrapDataClass = Class.forName("androidx.recyclerview.widget.RecyclerView$RecycledViewPool$ScrapData");
                Field mScrapHeapField = scrapDataClass.getDeclaredField("mScrapHeap");
                mScrapHeapField.setAccessible(true);
                scrapHeapField = mScrapHeapField;
                Field mMaxScrapField = scrapDataClass.getDeclaredField("mMaxScrap");
                mMaxScrapField.setAccessible(true);
                maxScrapField = mMaxScrapField;
                reflectionReady = true;
            } catch (Exception unused) {
                reflectionFailed = true;
            }
        }
        // Any reflective access error leaves this false, so the holder is simply stored without
        // the callback.
        boolean shouldRecycle = false;
        if (!reflectionFailed) {
            try {
                Object scrapObj = scrapField != null ? scrapField.get(this) : null;
                if (scrapObj instanceof SparseArray) {
                    Object scrapData = ((SparseArray) scrapObj).get(itemType);
                    if (scrapData != null) {
                        Object heapObj = scrapHeapField != null ? scrapHeapField.get(scrapData) : null;
                        if (heapObj instanceof ArrayList) {
                            // This compares mMaxScrap with the heap size: with a max of 5 and 5
                            // stored holders, 5 <= 5 flags the incoming holder as overflow.
                            Object maxObj = maxScrapField != null ? maxScrapField.get(scrapData) : null;
                            // The scrap heap for this type is already full, so the holder will be dropped.
                            if (maxObj instanceof Integer && ((Integer) maxObj).intValue() <= ((ArrayList) heapObj).size()) {
                                shouldRecycle = true;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                shouldRecycle = false;
            }
            if (shouldRecycle) {
                // Destroy errors are swallowed so the callback and the superclass store still run.
                if (vh instanceof PowerCell) {
                    try {
                        ((PowerCell) vh).dispatchDestroy();
                    } catch (Exception unused) {
                    }
                }
                ViewHolderRecycleCallback callback = this.recycleCallback;
                if (callback != null) {
                    callback.onViewHolderRecycled(vh);
                }
            }
        }
        // This runs in every case, so the pool's own capacity handling still decides whether the
        // holder is kept.
        super.putRecycledView(vh);
    }
}
