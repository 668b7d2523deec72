/*
 * Hands a received JSON result to the owner: the JSON is stored in resultJson before report(false)
 * runs, so the report uses this result.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonResultListener implements JsonWritable {
    public JsonResultListener(final PreviewFluencyReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onJsonResult(final JSONObject json) {
        PreviewFluencyReporter reporter = this.owner;
        reporter.resultJson = json;
        reporter.report(false);
    }

    public final PreviewFluencyReporter owner;
}
