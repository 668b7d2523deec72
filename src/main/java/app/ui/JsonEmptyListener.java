/*
 * On an empty result, stores a new empty JSONObject in the owner and then reports with true; the
 * store comes first so the report sees it.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonEmptyListener implements EmptyListener {

    public final PreviewFluencyReporter owner;

    public JsonEmptyListener(final PreviewFluencyReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEmpty() {
        this.owner.resultJson = new JSONObject();
        this.owner.report(true);
    }
}
