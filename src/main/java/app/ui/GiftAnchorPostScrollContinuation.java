/*
 * A suspend lambda that reports the end of a gift panel scroll. It logs the visible ranges, then
 * builds a "livesdk_creator_gift_panel_scroll" event with start and end rows, rows scrolled and
 * duration, and finally asks the tracker to report the scroll with the grid size and items. All
 * inputs are captured in final fields when the lambda is built, so each run reports the snapshot
 * taken at that moment. Duration is measured against the tracker's scrollStartTime, which must be
 * set when the scroll begins.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelEventTracker$postScroll$1", f = "GiftAnchorPanelEventTracker.kt", l = {}, m = "invokeSuspend")
public final class GiftAnchorPostScrollContinuation extends SuspendFunctionBase implements Function2 {
    public final GiftPanelEventTracker tracker;
    public final String enterFrom;
    public final boolean isClick;
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;
    public final int lastFirstVisible;
    public final int lastLastVisible;
    public final List<DiffItem> items;
    public final int rowCount;
    public final int columnCount;

    // Arity 2 matches the Function2 contract: a receiver value and a continuation.
    public GiftAnchorPostScrollContinuation(GiftPanelEventTracker tracker, String enterFrom, boolean isClick, int firstVisibleIndex, int lastVisibleIndex, int lastFirstVisible, int lastLastVisible, List<? extends DiffItem> items, int rowCount, int columnCount, SuspendContinuation<? super GiftAnchorPostScrollContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);

        this.tracker = tracker;
        this.enterFrom = enterFrom;
        this.isClick = isClick;
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.lastFirstVisible = lastFirstVisible;
        this.lastLastVisible = lastLastVisible;
        this.items = (List<DiffItem>) items;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so the lambda can be started more
        // than once without shared progress.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new GiftAnchorPostScrollContinuation(this.tracker, this.enterFrom, this.isClick, this.firstVisibleIndex, this.lastVisibleIndex, this.lastFirstVisible, this.lastLastVisible, this.items, this.rowCount, this.columnCount, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invocation creates a new instance and runs it at once with Unit as the resumed
        // value.
        return ((ContinuationBase) (Object) create(value, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GiftAnchorPanelEventTracker@8b36.postScroll$1");
        SuspendMarkers.getSuspended();
        // A failed resume result is thrown here, before any logging or reporting.
        ResultUtils.throwOnFailure(result);

        GiftPanelEventTracker tracker = this.tracker;
        String enterFrom = this.enterFrom;
        // isClick picks the action label: "click" for a tap-driven scroll, "draw" otherwise.
        String actionType = this.isClick ? "click" : "draw";
        int firstVisible = this.firstVisibleIndex;
        int lastVisible = this.lastVisibleIndex;
        int lastFirstVisible = this.lastFirstVisible;
        int lastLastVisible = this.lastLastVisible;
        List<DiffItem> list = this.items;

        String tag = "GiftAnchorPanelEventTracker";
        // The first visible and last-first-visible indexes appear only in this log line and are
        // not in the row event.
        Logger26.info(tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("logScrollEnded actionType(").append(actionType).append(") fv(").append(firstVisible).append(") lv(").append(lastVisible).append(") lfv(")
                .append(lastFirstVisible).append(") llv(").append(lastLastVisible).append(')')));

        // Four items per row
        int startRow;
        int endRow;
        int scrollRows;
        // When elementOrNull gives an AnchorActivityUiItem, the grid is treated as having a
        // leading item, so indexes are shifted down by one before rows are counted.
        if (ListUtils17.elementOrNull(list) instanceof AnchorActivityUiItem) {
            // The start row uses the previous last visible index and the end row uses the current
            // one. For example, lastLastVisible 9 and lastVisible 4 give rows 8/4+1 = 3 and 3/4+1
            // = 1, so 2 rows scrolled. Index 0 gives -1/4 = 0, which is row 1.
            startRow = (lastLastVisible - 1) / 4 + 1;
            endRow = (lastVisible - 1) / 4 + 1;
            scrollRows = Math.abs(endRow - startRow);
        } else {
            // Without the leading item, lastLastVisible 9 and lastVisible 2 give rows 9/4+1 = 3
            // and 2/4+1 = 1, so 2 rows scrolled in either direction.
            startRow = lastLastVisible / 4 + 1;
            endRow = lastVisible / 4 + 1;
            scrollRows = Math.abs(endRow - startRow);
        }
        // Elapsed milliseconds are narrowed to int after the subtraction.
        int duration = (int) (System.currentTimeMillis() - tracker.scrollStartTime);
        // Common panel params are added first, then each value is stored under its key, and
        // eventLogger sends the event.
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_creator_gift_panel_scroll");
        GiftPanelAnalytics.addCommonParams(builder);
        builder.putValue(enterFrom, "gift_enter_from");
        builder.putValue(actionType, "action_type");
        builder.putValue(startRow, "start_row_location");
        builder.putValue(endRow, "end_row_location");
        builder.putValue(duration, "scroll_duration");
        builder.putValue(scrollRows, "scroll_rows");
        builder.eventLogger();

        GiftPanelEventTracker reportTracker = this.tracker;
        String reportEnterFrom = this.enterFrom;
        String reportActionType = this.isClick ? "click" : "draw";
        int reportFirstVisible = this.firstVisibleIndex;
        int reportLastVisible = this.lastVisibleIndex;
        int reportRowCount = this.rowCount;
        int reportColumnCount = this.columnCount;

        // This second report gets the current range, the row and column counts and the items,
        // which the row event above does not use.
        reportTracker.reportScroll(reportEnterFrom, reportActionType, reportFirstVisible, reportLastVisible, reportRowCount, reportColumnCount, this.items);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GiftAnchorPanelEventTracker@8b36.postScroll$1");
        return unit;
    }
}
