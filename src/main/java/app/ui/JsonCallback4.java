/*
 * Callback contract: handle a close action with a JSON result, and signal completion.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonCallback4 {
    void handleResult(CloseAction2 closeAction, JSONObject jsonObject);

    void onComplete();
}
