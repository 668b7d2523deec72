/*
 * Exposes extra data both as a JSON object and as a string selected by an int event.
 */
package app.ui;

import org.json.JSONObject;

public interface ExtraInfoProvider {

    JSONObject getJsonExtra();

    String getExtraString(int event);
}
