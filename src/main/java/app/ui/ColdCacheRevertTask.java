/*
 * Runnable that undoes a cold-cache insert for a pending Aweme. When
 * ColdCacheRevertInsertComponent holds a pending item, the task sets the page-start revert state
 * to 1, logs the item's aid, and asks the component's lazily obtained data layer to update that
 * item under a "cold_cache_revert_item"/"feed" modify token. run wraps this in trace markers and
 * lets ignorable errors pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

public final class ColdCacheRevertTask implements Runnable {
    public final ColdCacheRevertInsertComponent cacheAwemes;

    public ColdCacheRevertTask(ColdCacheRevertInsertComponent coldCacheRevertInsertComponent) {
        this.cacheAwemes = coldCacheRevertInsertComponent;
    }

    public final void revertInsert() {
        // The pending item is a static field shared by all component instances. It is read once,
        // so later changes do not affect this run.
        Aweme aweme = ColdCacheRevertInsertComponent.pendingAweme;
        if (aweme != null) {
            ColdCacheRevertInsertComponent coldCacheRevertInsertComponent = this.cacheAwemes;
            // Set before the data layer is checked, so the revert state becomes 1 even when no
            // data layer is available.
            PageStartTracker.revertState = 1;
            CacheLogger.info(StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                    .append("ColdCacheRevertInsertComponent revert aid: ").append(aweme.getAid())));
            DataLayerAbility dataLayerAbility = (DataLayerAbility) coldCacheRevertInsertComponent.dataLayerLazy.getValue();
            // With a null data layer, only the log and the state change happen; the item is left
            // as it is.
            if (dataLayerAbility != null) {
                FeedModifyToken feedModifyToken = new FeedModifyToken("cold_cache_revert_item", "feed");
                dataLayerAbility.updateItem(aweme, feedModifyToken);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ColdCacheRevertInsertComponent@a2a2.checkAndRevertColdCacheImpl$1");
        try {
            revertInsert();
        } catch (Throwable error) {
            // A non-ignorable error is rethrown, and in that case TraceLogger.end below is never
            // reached.
            if (!ExceptionFilter.isIgnorable(error)) {
                throw error;
            }
        }
        TraceLogger.end("ColdCacheRevertInsertComponent@a2a2.checkAndRevertColdCacheImpl$1");
    }
}
