/*
 * Tracks timing for two board flows in static state: an edit record in timing, an apply record in
 * applyMetrics, and one performance source reused by both. startBoardTracking creates the record
 * for a flow and starts the source; the mark and record methods stamp times, with -1 marking a
 * stamp not yet taken. reportEditPerf and reportApplyPerf send an analytics event built from those
 * stamps plus perf parameters, then drop the record. The listener callbacks drive the apply flow:
 * onBoardRemoved starts it, onBoardCleared stamps apply-ready, and a user cancel or an apply error
 * reports it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BoardSaveTimingHolder implements BoardEventListener {

    /**
     * The only instance, used as the event listener; all of the state is held in static fields.
     */
    public static final BoardSaveTimingHolder INSTANCE = new BoardSaveTimingHolder();

    // 当前编辑流程计时
    public static BoardSaveTiming timing;
    // 当前应用流程计时
    public static BoardApplyMetrics applyMetrics;
    // 用于监听当前编辑/应用流程的性能指标
    public static DataSource15 perfDataSource;

    // 公共性能参数加上帧率，去掉空值后转为字符串
    public static Map buildPerfParams() {
        // Null values are dropped and the rest turned into strings, keeping insertion order; e.g.
        // an fps of 58.5 becomes "58.5", and no perf source means no fps key at all.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        CommonPerfParams.appendTo(params);
        DataSource15 metrics = perfDataSource;
        params.put("fps", metrics != null ? Float.valueOf(metrics.getFps(15)) : null);
        LinkedHashMap nonNullParams = new LinkedHashMap<>();
        for (Map.Entry entry : params.entrySet()) {
            if (entry.getValue() != null) {
                nonNullParams.put(entry.getKey(), entry.getValue());
            }
        }
        HashMap stringParams = new LinkedHashMap<>(CollectionSizes.mapCapacity(nonNullParams.size()));
        for (Map.Entry entry : (Set<Map.Entry>) nonNullParams.entrySet()) {
            stringParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringParams;
    }

    /**
     * Stops the source before dropping it, and clears both flow records without reporting them.
     */
    public static final void resetPerfTracking() {
        DataSource15 metrics = perfDataSource;
        if (metrics != null) {
            metrics.stop();
        }
        perfDataSource = null;
        timing = null;
        applyMetrics = null;
    }

    /**
     * Adds the time since the upsert start to the running total, e.g. start 1000 and now 1250 add
     * 250, and stamps the finish. Nothing happens without an edit record or while no upsert has
     * started; the start is not cleared here, recordEditStage does that.
     */
    public static void endEditSegment() {
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null && currentTiming.boardEditItemUpsertStartedTs == -1L) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        BoardSaveTiming currentTiming2 = timing;
        if (currentTiming2 != null) {
            long segmentDuration = currentTime - currentTiming2.boardEditItemUpsertStartedTs;
            currentTiming2.totalBoardItemUpsertReadyDuration += segmentDuration;
            currentTiming2.boardItemUpsertFinishedTs = currentTime;
        }
    }

    /**
     * Sends an event only when a nonzero boardId was recorded, yet always drops the apply record
     * afterwards, so each record is reported at most once.
     */
    public static void reportApplyPerf() {
        BoardApplyMetrics metrics = applyMetrics;
        if (metrics != null) {
            long boardId = metrics.boardId;
            long fallbackDuration = 0L;
            if (boardId != 0L) {
                Long exclDuration = TimestampRange.diffOrNull(metrics.boardCancelFinishedTs, metrics.boardApplyReadyTs);
                long fetchDuration = metrics.boardFetchTime;
                Long cancelDuration = TimestampRange.diffOrNull(metrics.boardRemovedTs, metrics.boardCancelFinishedTs);
                Long applyDuration = TimestampRange.diffOrNull(metrics.boardApplyReadyTs, metrics.boardApplyFinishedTs);
                Long removedToFinished = TimestampRange.diffOrNull(metrics.boardRemovedTs, metrics.boardApplyFinishedTs);
                // Only the complete duration falls back to 0 when diffOrNull gives null; fetch
                // time is then added, e.g. a 600 ms removed-to-finished span plus 200 ms fetch
                // gives 800. Other null durations go into the event as they are.
                long completeDuration = (removedToFinished != null ? removedToFinished.longValue() : fallbackDuration)
                        + metrics.boardFetchTime;
                EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_board_application_perf");
                eventBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                eventBuilder.putValue(metrics.boardId, "board_id");
                eventBuilder.putValue(metrics.boardVersion, "board_version");
                eventBuilder.putValue(metrics.replaceReason, "board_application_type");
                eventBuilder.putValue(exclDuration, "board_excl_duration");
                eventBuilder.putValue(fetchDuration, "board_fetch_duration");
                eventBuilder.putValue(cancelDuration, "board_cancel_duration");
                eventBuilder.putValue(applyDuration, "board_apply_duration");
                eventBuilder.putValue(completeDuration, "board_complete_duration");
                eventBuilder.putValue(metrics.boardApplyErrorCode, "board_apply_error_code");
                eventBuilder.putValue(metrics.boardApplyError, "board_apply_error_str");

                // 填充性能参数，帧率等
                Map sParams = BoardSaveTimingHolder.buildPerfParams();
                eventBuilder.putAllParams(sParams);
                eventBuilder.send(); // 发送事件
            }
        }
        applyMetrics = null;
    }

    /**
     * Replaces any existing record for the chosen flow. The perf source is fetched once and kept,
     * but start() is called on every call.
     */
    public static void startBoardTracking(BoardAction action) {
        // 区分编辑和应用流程，初始化计时
        switch (action) {
            case BOARD_EDIT:
                timing = new BoardSaveTiming(0);
                break;
            case BOARD_APPLY:
                applyMetrics = new BoardApplyMetrics(0);
                break;
            default:
                throw new NoWhenBranchException();
        }
        if (perfDataSource == null) {
            // 初始化性能监视器，如果还没有初始化的话
            perfDataSource = ServiceLocator12.getService(IPerformanceService.class).getMetrics();
        }
        DataSource15 finalMetrics = perfDataSource;
        if (finalMetrics != null) {
            finalMetrics.start();
        }
    }

    /**
     * A null message ignores the error entirely. Otherwise an apply record is created if needed,
     * the error stored, and the record reported at once, which sends only if the record carries a
     * nonzero board id.
     */
    @Override
    public final void onBoardApplyError(int errorCode, String errorMessage) {
        // 记录应用流程错误并上报
        if (errorMessage == null) {
            return;
        }
        if (applyMetrics == null) {
            applyMetrics = new BoardApplyMetrics(0);
        }
        BoardApplyMetrics currentMetrics = applyMetrics;
        if (currentMetrics != null) {
            currentMetrics.boardApplyErrorCode = errorCode;
        }
        BoardApplyMetrics finalMetrics2 = applyMetrics;
        if (finalMetrics2 != null) {
            finalMetrics2.boardApplyError = errorMessage;
        }
        BoardSaveTimingHolder.reportApplyPerf();
    }

    @Override
    public final void onBoardCancelFinished() {
        // The cancel-finished time is stamped whenever an apply record exists, but the record is
        // reported here only for a user cancel.
        BoardApplyMetrics metrics = applyMetrics;
        if (metrics != null) {
            metrics.boardCancelFinishedTs = System.currentTimeMillis();
        }
        BoardApplyMetrics metrics2 = applyMetrics;
        // 用户取消挂件时，直接上报
        if (metrics2 != null && metrics2.replaceReason == ReplaceReason.USER_CANCEL_BOARD.getValue()) {
            BoardSaveTimingHolder.reportApplyPerf();
        }
    }

    /**
     * Drops the edit record afterwards whether or not one existed.
     */
    public static void reportEditPerf() {
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null) {
            // 上报编辑流程的性能指标
            Long previewReadyDuration = TimestampRange.diffOrNull(currentTiming.initialPreviewStartTs,
                    currentTiming.initialPreviewReadyTs);
            Long editItemReadyDuration = TimestampRange.diffOrNull(currentTiming.boardEditItemStartTs,
                    currentTiming.boardEditItemReadyTs);

            // 计算单个项目的平均 upsert 耗时
            long totalUploadTime = currentTiming.totalBoardItemUpsertReadyDuration;
            int itemCount = currentTiming.boardItemUpsertCount;
            // Integer average over upserted items, sent only when both total and count are
            // positive, e.g. 900 ms over 4 items gives 225; otherwise null.
            Long averageUpsertDuration = totalUploadTime > 0L && itemCount > 0
                    ? Long.valueOf(totalUploadTime / itemCount) : null;
            Long upsertDuration = TimestampRange.diffOrNull(currentTiming.boardUpsertStartTs,
                    currentTiming.boardUpsertFinishedTs);

            // 创建上报事件
            EventBuilder2 eventBuilder = EventFactory.createEvent("livesdk_board_edit_process_perf");
            eventBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            eventBuilder.putValue(currentTiming.boardId, "board_id");
            eventBuilder.putValue(currentTiming.boardVersion, "board_version");
            eventBuilder.putValue(previewReadyDuration, "board_initial_preview_ready_duration");
            eventBuilder.putValue(editItemReadyDuration, "board_edit_item_ready_duration");
            eventBuilder.putValue(averageUpsertDuration, "board_item_upsert_duration");
            eventBuilder.putValue(upsertDuration, "board_upsert_duration");
            eventBuilder.putValue(currentTiming.boardEditError, "board_edit_error_str");

            // 填充性能参数
            Map sParams = BoardSaveTimingHolder.buildPerfParams();
            eventBuilder.putAllParams(sParams);
            eventBuilder.send(); // 发送事件
        }
        timing = null;
    }

    /**
     * Keeps only the first apply-ready stamp; later calls leave it.
     */
    @Override
    public final void onBoardCleared() {
        BoardApplyMetrics metrics = applyMetrics;
        if (metrics != null && metrics.boardApplyReadyTs == -1L) {
            metrics.boardApplyReadyTs = System.currentTimeMillis();
        }
    }

    /**
     * Starts a fresh apply record, discarding any unreported one, then stamps the removal time and
     * stores the fetch time passed in, which reportApplyPerf adds into the complete duration.
     */
    @Override
    public final void onBoardRemoved(long fetchTime) {
        BoardSaveTimingHolder.startBoardTracking(BoardAction.BOARD_APPLY);
        BoardApplyMetrics metrics = applyMetrics;
        if (metrics != null) {
            metrics.boardRemovedTs = System.currentTimeMillis();
        }
        BoardApplyMetrics metrics2 = applyMetrics;
        if (metrics2 != null) {
            metrics2.boardFetchTime = fetchTime;
        }
    }

    /**
     * An edit record is created when none exists so the error is still reported.
     */
    public static void finishEdit(String errorMessage) {
        if (timing == null) {
            timing = new BoardSaveTiming(0);
        }
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null) {
            currentTiming.boardEditError = errorMessage;
        }
        BoardSaveTimingHolder.reportEditPerf();
    }

    /**
     * Stamps the upsert finish only after an upsert start was recorded.
     */
    public static void markEditUpsertEnd() {
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null) {
            if (currentTiming.boardUpsertStartTs == -1L) {
                return;
            }
            currentTiming.boardUpsertFinishedTs = System.currentTimeMillis();
        }
    }

    /**
     * Stores the reason's value for the event; for a user cancel the anchor service's board-in-use
     * mark is cleared with an empty id, even when no apply record exists.
     */
    @Override
    public final void onReplaceReasonChanged(ReplaceReason replaceReason) {
        BoardApplyMetrics metrics = applyMetrics;
        if (metrics != null) {
            metrics.replaceReason = replaceReason.getValue();
        }
        // 用户取消挂件时，清除使用中的状态
        if (replaceReason == ReplaceReason.USER_CANCEL_BOARD) {
            SmbAnchorService anchorService = ServiceLocator12.getService(IPcsService.class).getBoAbility().getAnchorService();
            if (anchorService != null) {
                anchorService.setBoardInUse("", false);
            }
        }
    }

    /**
     * Both records share TimestampRange, so one branch stores the board id and current data
     * version for either flow. For apply, the board is also marked in use by its id as a string,
     * whether or not a record exists.
     */
    public static final void recordStageResult(BoardAction action, long boardId) {
        // 记录流程对应的 board id 和版本
        TimestampRange record;
        switch (action) {
            case BOARD_EDIT:
                record = timing;
                break;
            case BOARD_APPLY:
                record = applyMetrics;
                break;
            default:
                throw new NoWhenBranchException();
        }
        if (record != null) {
            record.boardId = boardId;
            record.boardVersion = BoardDataManager.getVersion();
        }
        if (action == BoardAction.BOARD_APPLY) {
            SmbAnchorService anchorService = ServiceLocator12.getService(IPcsService.class).getBoAbility().getAnchorService();
            if (anchorService != null) {
                anchorService.setBoardInUse(String.valueOf(boardId), true);
            }
        }
    }

    /**
     * Stamps the edit-item ready time once, and only after the edit-item start time was set.
     */
    public static void markEditPreviewStart() {
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null) {
            if (currentTiming.boardEditItemStartTs == -1L) {
                return;
            }
            if (currentTiming.boardEditItemReadyTs == -1L) {
                currentTiming.boardEditItemReadyTs = System.currentTimeMillis();
                return;
            }
        }
    }

    /**
     * Each call advances one step: the first after the initial preview started stamps the initial
     * preview ready time; later calls, while an upsert is running, stamp boardPreviewReadyTs and
     * clear the upsert start so endEditSegment stops adding time.
     */
    public static void recordEditStage() {
        long currentTime = System.currentTimeMillis();
        BoardSaveTiming currentTiming = timing;
        if (currentTiming != null) {
            if (currentTiming.initialPreviewStartTs == -1L) {
                return;
            }
            if (currentTiming.initialPreviewReadyTs == -1L) {
                currentTiming.initialPreviewReadyTs = currentTime;
                return;
            }
            if (currentTiming.boardEditItemUpsertStartedTs == -1L) {
                return;
            }
            currentTiming.boardPreviewReadyTs = currentTime;
            currentTiming.boardEditItemUpsertStartedTs = -1L;
        }
    }
}
