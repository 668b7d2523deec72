/*
 * Wraps each reporter outcome in a task and hands it to TaskExecutor9.execute. Errors go to
 * PumbaaViewDrawBlockedTask with the throwable and map. Successes go to SuccessReportCallable with
 * the JSON and 0.
 */
package app.ui;

import app.lambda.SuccessReportCallable;

import java.util.Map;

import org.json.JSONObject;

public final class PumbaaReporterCallback implements ReporterCallback {
    @Override
    public final void onError(Throwable th, Map map) {
        TaskExecutor9.execute(new PumbaaViewDrawBlockedTask(th, map));
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        TaskExecutor9.execute(new SuccessReportCallable(jSONObject, 0));
    }
}
