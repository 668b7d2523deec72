/*
 * Callbacks for per-step events and the final pipeline result.
 */
package app.ui;

public interface PipelineListener {
    void onEvent(ScheduleItem pipelineRequest, String str, int i, Boolean bool);

    void onResult(boolean z, PPError pPError, PipelineContext2 pipelineContext2);
}
