/*
 * Abstract base for a named bridge method. Every lifecycle hook is an empty default, so subclasses
 * supply getName and override only the callbacks they need.
 */
package app.ui;

import org.json.JSONException;

public abstract class BridgeMethod3 {

    public abstract String getName();

    public void onPrepare(BridgeParams2 params, BridgeCall call, BridgeConfig2 config) {
    }

    /**
     * The only hook declared to throw JSONException, so a subclass's parsing can fail here with a
     * checked exception.
     */
    public void onParse(BridgeCall request, BridgeParams2 params) throws JSONException {
    }

    public void onStart(BridgeConfig2 config, BridgeCall call) {
    }

    public void onFinish(BridgeConfig2 config, BridgeCall call) {
    }

    public void onSuccess(Object value, String result) {
    }

    public void onError(Object error, String result) {
    }

    public void onCancel(BridgeConfig2 config, BridgeCall call) {
    }

    public void onComplete(BridgeConfig2 config, BridgeCall call) {
    }

    /**
     * By default returns a PermissionResult3 built from true, null and this method's name;
     * subclasses override this to return something else.
     */
    public PermissionResult3 createResult(BridgeConfig2 config, BridgeCall call) {
        return new PermissionResult3(true, null, getName());
    }
}
