/*
 * Task continuation that only opens and closes a trace section and returns null; it does no other
 * work and ignores the incoming task.
 */
package app.ui;

public final class SurveyAnswerTask implements TaskContinuation {
    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("SurveyManager@516d.recordAnswer$1L");
        TraceLogger.end("SurveyManager@516d.recordAnswer$1L");
        return null;
    }
}
