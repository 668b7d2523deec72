/*
 * Runs one of twelve deferred tasks chosen by kind, each reading the same three mutable slots
 * (target, source, data) and casting them to the types that kind needs. Most kinds forward a
 * player event to an OnUIPlayListener, one fans an event out to a list of DataCollector objects,
 * and one removes offline items from an OfflineModeSwitchComponent's data layer. Most branches
 * bracket their work with TraceLogger.begin and end and swallow any throwable that
 * ExceptionFilter.shouldIgnore accepts. Any other throwable is rethrown, and then the matching end
 * call is not reached. The caller must store objects whose types match the kind, or the casts in
 * run() throw ClassCastException.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.DataCollector;
import X.PlayError;
import X.CacheSourceCheck;
import X.FeedModifyToken;
import X.DataCenterManager;
import X.BasePlayer4;
import X.PlayerBackgroundUtil;
import X.MaskInfo;
import X.PlayInfo;
import X.FeatureParams;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ARunnableS13S1200000_10 implements Runnable{

    // Selects which task run() performs.
    public final int kind;
    /**
     * Cast per kind in run(): PlayerController for 0, an ArrayList of DataCollector for 1,
     * OfflineModeSwitchComponent for 2, and OnUIPlayListener for 3 to 11. The listener branches
     * allow it to be null.
     */
    public Object target;
    /**
     * Payload for the chosen kind: PlayInfo for 0, 3, 5 and 8, FeatureParams for 1, a List of item
     * ids for 2, PlayError for 4 and 10, BasePlayer4 for 6 and 7, MaskInfo for 9, and a List for
     * 11.
     */
    public Object data;
    /**
     * Passed as the first argument of most callbacks. For kind 2 it is appended to the log lines,
     * and the second constructor fixes it to "verify_delete".
     */
    public String source;






    /**
     * Stores the four arguments unchecked; run() interprets target and data only according to the
     * kind given here.
     */
    public ARunnableS13S1200000_10(final Object obj, final String str, final Object obj2, final int i) {
        this.kind = i;
        this.target = obj;
        this.source = str;
        this.data = obj2;
    }

    /**
     * Body of kind 8: if the listener is present, reports the first completion with source and the
     * PlayInfo held in data.
     */
    public static final void runCompletionCallback(final ARunnableS13S1200000_10 aRunnableS13S1200000_10) {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onCompletion$1");
        try {
            final OnUIPlayListener onUIPlayListener = (OnUIPlayListener)aRunnableS13S1200000_10.target;
            if (onUIPlayListener != null) {
                onUIPlayListener.onPlayCompletedFirstTime(aRunnableS13S1200000_10.source, (PlayInfo)aRunnableS13S1200000_10.data);
            }
        }
        catch (Throwable t) {
            // Throwables that the filter accepts are dropped so the trace end still runs; all
            // others propagate out of run().
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onCompletion$1");
    }

    /**
     * Body of kind 9: forwards the MaskInfo in data to a non-null listener.
     */
    public static final void runMaskInfoCallback(final ARunnableS13S1200000_10 aRunnableS13S1200000_10) {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onMaskInfoCallback$1");
        try {
            final OnUIPlayListener onUIPlayListener = (OnUIPlayListener)aRunnableS13S1200000_10.target;
            if (onUIPlayListener != null) {
                onUIPlayListener.onMaskInfoCallback(aRunnableS13S1200000_10.source, (MaskInfo)aRunnableS13S1200000_10.data);
            }
        }
        catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onMaskInfoCallback$1");
    }

    /**
     * Body of kind 10: calls the one-argument onRetryOnError and then the overload that also takes
     * source, both with the same PlayError.
     */
    public static final void runRetryOnErrorCallback(final ARunnableS13S1200000_10 aRunnableS13S1200000_10) {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onError$2");
        try {
            final OnUIPlayListener onUIPlayListener = (OnUIPlayListener)aRunnableS13S1200000_10.target;
            if (onUIPlayListener != null) {
                onUIPlayListener.onRetryOnError((PlayError)aRunnableS13S1200000_10.data);
                ((OnUIPlayListener)aRunnableS13S1200000_10.target).onRetryOnError(aRunnableS13S1200000_10.source, (PlayError)aRunnableS13S1200000_10.data);
            }
        }
        catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onError$2");
    }

    /**
     * Body of kind 11 has no try/catch, so anything the listener throws leaves run() and skips
     * TraceLogger.end.
     */
    public static final void runCrosstalkCallback(final ARunnableS13S1200000_10 aRunnableS13S1200000_10) {
        final OnUIPlayListener onUIPlayListener = (OnUIPlayListener)aRunnableS13S1200000_10.target;
        final String source = aRunnableS13S1200000_10.source;
        final List list = (List)aRunnableS13S1200000_10.data;
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onCrosstalkHappened$1L");
        if (onUIPlayListener != null) {
            onUIPlayListener.onCrosstalkHappened(source, list);
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onCrosstalkHappened$1L");
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so exactly one task runs per call.
        switch (this.kind) {
            case 0:
                // Kind 0 does no tracing or filtering itself; all work happens in the static
                // report method.
                PlayerController.reportPreparePlay((PlayerController)this.target, this.source, (PlayInfo)this.data);
                return;
            case 1:
                // Kind 1 has no null check on the list. An empty list only opens and closes the
                // trace.
                final ArrayList list = (ArrayList)this.target;
                final String source = this.source;
                final FeatureParams featureParams = (FeatureParams)this.data;
                TraceLogger.begin("SmartServiceManager@2c93.onNotifyCommonEvent$1L");
                // Each element is treated as a DataCollector and receives the same source and
                // FeatureParams, in list order.
                final Iterator<DataCollector> iterator = (Iterator<DataCollector>)list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onNotifyCommonEvent(source, featureParams);
                }
                TraceLogger.end("SmartServiceManager@2c93.onNotifyCommonEvent$1L");
                return;
            case 2:
                TraceLogger.begin("OfflineModeSwitchComponent@329b.setUpInvalidRecordsDeleteListener$1$onInvalidRecordsDeleted$1");
                try {
                    // Kind 2 delegates to deleteInvalidRecords, which catches its own Exceptions.
                    // Only Errors reach this filter.
                    deleteInvalidRecords();
                }
                catch (Throwable t) {
                    if (!ExceptionFilter.shouldIgnore(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("OfflineModeSwitchComponent@329b.setUpInvalidRecordsDeleteListener$1$onInvalidRecordsDeleted$1");
                return;
            case 3:
                // Kind 3 makes the same call as kind 8 but records under a different trace label.
                TraceLogger.begin("SimplifyPlayerOnCompletionHelper@5822.onCompletion$1");
                try {
                    final OnUIPlayListener onUIPlayListener = (OnUIPlayListener)this.target;
                    if (onUIPlayListener != null) {
                        onUIPlayListener.onPlayCompletedFirstTime(this.source, (PlayInfo)this.data);
                    }
                }
                catch (Throwable t2) {
                    if (!ExceptionFilter.shouldIgnore(t2)) {
                        throw t2;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnCompletionHelper@5822.onCompletion$1");
                return;
            case 4:
                // Kind 4 matches kind 10: both retry overloads are called in the same order.
                TraceLogger.begin("SimplifyPlayerOnErrorHelper@3969.onError$2");
                try {
                    final OnUIPlayListener onUIPlayListener2 = (OnUIPlayListener)this.target;
                    if (onUIPlayListener2 != null) {
                        onUIPlayListener2.onRetryOnError((PlayError)this.data);
                        ((OnUIPlayListener)this.target).onRetryOnError(this.source, (PlayError)this.data);
                    }
                }
                catch (Throwable t3) {
                    if (!ExceptionFilter.shouldIgnore(t3)) {
                        throw t3;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnErrorHelper@3969.onError$2");
                return;
            case 5:
                // Kind 5 forwards onPlaying with source and the PlayInfo from data.
                TraceLogger.begin("SimplifyPlayerOnPlayingHelper@7bf7.onPlaying$1");
                try {
                    final OnUIPlayListener onUIPlayListener3 = (OnUIPlayListener)this.target;
                    if (onUIPlayListener3 != null) {
                        onUIPlayListener3.onPlaying(this.source, (PlayInfo)this.data);
                    }
                }
                catch (Throwable t4) {
                    if (!ExceptionFilter.shouldIgnore(t4)) {
                        throw t4;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnPlayingHelper@7bf7.onPlaying$1");
                return;
            case 6:
                TraceLogger.begin("SimplifyPlayerOnPrepareHelper@78de.onPrepare$1");
                try {
                    final OnUIPlayListener onUIPlayListener4 = (OnUIPlayListener)this.target;
                    // The && short-circuits, so data is read as a BasePlayer4 only when a listener
                    // exists. The prepare callback is skipped whenever shouldSleepInBackground
                    // returns true for that player's getGiftOnlyFlagLimit.
                    if (onUIPlayListener4 != null && !PlayerBackgroundUtil.shouldSleepInBackground(((BasePlayer4)this.data).getGiftOnlyFlagLimit)) {
                        ((OnUIPlayListener)this.target).onPlayPrepare(this.source);
                    }
                }
                catch (Throwable t5) {
                    if (!ExceptionFilter.shouldIgnore(t5)) {
                        throw t5;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnPrepareHelper@78de.onPrepare$1");
                return;
            case 7:
                TraceLogger.begin("SimplifyPlayerOnPreparedHelper@2285.onPrepared$1");
                try {
                    final OnUIPlayListener onUIPlayListener5 = (OnUIPlayListener)this.target;
                    // Kind 7 uses the same background gate as kind 6.
                    if (onUIPlayListener5 != null && !PlayerBackgroundUtil.shouldSleepInBackground(((BasePlayer4)this.data).getGiftOnlyFlagLimit)) {
                        ((OnUIPlayListener)this.target).onPlayPrepared(this.source);
                        // The PREPARED marker is recorded only after the listener call returns, so
                        // a filtered throwable from the listener also skips this record.
                        DataCenterManager.getInstance().record(this.source, "PlayerCallback_PREPARED");
                    }
                }
                catch (Throwable t6) {
                    if (!ExceptionFilter.shouldIgnore(t6)) {
                        throw t6;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnPreparedHelper@2285.onPrepared$1");
                return;
            case 8:
                runCompletionCallback(this);
                return;
            case 9:
                runMaskInfoCallback(this);
                return;
            case 10:
                runRetryOnErrorCallback(this);
                return;
            case 11:
                runCrosstalkCallback(this);
                return;
            // Kinds outside 0 to 11 do nothing.
            default:
        }
    }

    /**
     * Removes from the data layer every current item whose aid is in data and that
     * CacheSourceCheck marks as offline. Example: items A (aid "1", offline) and B (aid "2", not
     * offline) with data ["1","2"] give a match list of [A]. A is deleted, "deleted 1 invalid
     * videos" is logged, and if the layer is then empty the page is set non-retryable, refreshed
     * and emptyShown is set to true. Returns early when the ability or its items are missing or
     * empty.
     */
    public final void deleteInvalidRecords() {
        try {
            // The ability is read through getValue() again at each step instead of being cached,
            // and any read may return null.
            final DataLayerAbility dataLayerAbility = (DataLayerAbility)((OfflineModeSwitchComponent)this.target).dataLayerAbility.getValue();
            if (dataLayerAbility == null) {
                return;
            }
            final List<Aweme> items = dataLayerAbility.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            final List list = (List)this.data;
            final OfflineModeSwitchComponent offlineModeSwitchComponent = (OfflineModeSwitchComponent)this.target;
            final String s = this.source;
            final ArrayList<Aweme> list2 = new ArrayList<Aweme>();
            for (final Aweme aweme : items) {
                // contains uses equals on the aid values, so data must hold ids of the same type
                // as getAid() returns.
                if (list.contains(aweme.getAid()) && CacheSourceCheck.isOfflineSource(aweme)) {
                    list2.add(aweme);
                }
            }
            if (!list2.isEmpty()) {
                final DataLayerAbility dataLayerAbility2 = (DataLayerAbility)offlineModeSwitchComponent.dataLayerAbility.getValue();
                if (dataLayerAbility2 != null) {
                    dataLayerAbility2.updateItems(list2, FeedModifyToken.DELETE);
                }
                OfflineModeSwitchComponent.LOGGER.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onInvalidRecordsDeleted: deleted ").append(list2.size()).append(" invalid videos, source: ").append(s)));
                // Read again after updateItems so the emptiness check sees the state after the
                // delete.
                final DataLayerAbility dataLayerAbility3 = (DataLayerAbility)offlineModeSwitchComponent.dataLayerAbility.getValue();
                if (dataLayerAbility3 != null) {
                    final List<Aweme> items2 = dataLayerAbility3.getItems();
                    // A null list does not count as empty; only a list of size zero triggers the
                    // empty-page handling.
                    if (items2 != null && items2.size() == 0) {
                        OfflineModeSwitchComponent.LOGGER.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onInvalidRecordsDeleted: all invalid videos deleted, source: ").append(s).append(",showEmpty").append((IPageStateAbility)offlineModeSwitchComponent.pageStateAbility.getValue())));
                        final IPageStateAbility ipageStateAbility = (IPageStateAbility)offlineModeSwitchComponent.pageStateAbility.getValue();
                        if (ipageStateAbility != null) {
                            ipageStateAbility.setRetryable(false);
                        }
                        final IPageStateAbility ipageStateAbility2 = (IPageStateAbility)offlineModeSwitchComponent.pageStateAbility.getValue();
                        if (ipageStateAbility2 != null) {
                            ipageStateAbility2.onRefresh();
                        }
                        offlineModeSwitchComponent.emptyShown = true;
                    }
                }
                // The counter drops only when at least one item matched. The early returns and the
                // no-match path leave it unchanged.
                offlineModeSwitchComponent.pendingDeleteCount--;
            }
        }
        catch (Exception ex) {
            // Exceptions are logged and not rethrown, so run() never sees them. Errors still
            // propagate.
            OfflineModeSwitchComponent.LOGGER.error("onInvalidRecordsDeleted: error", ex);
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with kind, for example
        // "2_Y.ARunnableS13S1200000_10@1a2b".
        return this.kind + "_" + super.toString();
    }

    /**
     * Builds a kind 2 task: target is the component, data is the id list to check, and source is
     * fixed.
     */
    public ARunnableS13S1200000_10(final OfflineModeSwitchComponent offlineModeSwitchComponent, final List list, final int kind) {
        this.kind = kind;
        this.target = offlineModeSwitchComponent;
        this.source = "verify_delete";
        this.data = list;
    }
}
