/*
 * Records panel stage timestamps and turns them into the duration params sent with the panel-show
 * event. markStage writes the wall-clock time for a stage only the first time it sees that stage.
 * Reaching FINISH_RENDER_DATA calls the tracker's reportPanelShow, which in turn calls
 * getPanelDurations.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 这个是时间戳计算器，根据时间戳计算处间
 */
public final class CreatePanelStageCalculator {
    /**
     * Each duration is a finish stage minus its start stage, written as a string. With
     * READY_TO_CREATE_PANEL at 1000 and FINISH_RENDER_DATA at 1600,
     * panel_first_frame_total_duration is "600".
     */
    public static Map<String, String> getPanelDurations(CreatePanelTracker tracker) {
        long panelCreateDuration = NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.FINISH_CREATE_PANEL))
            - NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.READY_TO_CREATE_PANEL));

        long dataLoadDuration = NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.FINISH_LOAD_DATA))
            - NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.READY_TO_LOAD_DATA));

        long renderDuration = NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.FINISH_RENDER_DATA))
                - NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.READY_TO_RENDER_DATA));

        long firstFrameTotalDuration = NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.FINISH_RENDER_DATA))
                - NullableUnboxing.unboxLongOrZero((Long)tracker.getStageTimes().get(CreatePanelStage.READY_TO_CREATE_PANEL));

        return MapBuilders.mutableMapOf(new Pair[]{
                new Pair<>("panel_create_duration", String.valueOf(panelCreateDuration)),
                new Pair<>("panel_data_load_duration", String.valueOf(dataLoadDuration)),
                new Pair<>("panel_render_duration", String.valueOf(renderDuration)),
                new Pair<>("panel_first_frame_total_duration", String.valueOf(firstFrameTotalDuration))
        });
    }

    public static void markStage(CreatePanelTracker tracker, CreatePanelStage stage) {
        // A repeat mark returns here without touching the stored time, so a second
        // FINISH_RENDER_DATA mark does not report the panel show again.
        if (!tracker.getStageTimes().containsKey(stage)) {
            tracker.getStageTimes().put(stage, System.currentTimeMillis());
        } else {
            return;
        }

        // Report the panel show once rendering has finished
        if (stage == CreatePanelStage.FINISH_RENDER_DATA) {
            tracker.reportPanelShow();
        }
    }
}
