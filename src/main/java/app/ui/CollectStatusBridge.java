/*
 * Forwards favourite changes to the host's Lynx view as a changeCollectStatus event carrying the
 * item id, the boolean state and type 2.
 */
package app.ui;

import org.json.JSONObject;

public final class CollectStatusBridge implements FavoriteStateListener {
    public final CollectBridgeHost bridge;

    public CollectStatusBridge(CollectBridgeHost collectBridgeHost) {
        this.bridge = collectBridgeHost;
    }

    @Override
    public final void sendCollectStatus(String id, boolean favored, FavoriteAction action) {
        // JSONObject.put declares the checked JSONException, and the catch passes it on unchanged
        // through rethrow.
        try {
            // Only MUTATION actions are sent, and only while bridge.lynxView is non-null.
            if (action == FavoriteAction.MUTATION) {
                LynxViewWrapper lynx = this.bridge.lynxView;
                if (lynx != null) {
                    JSONObject params = new JSONObject();
                    params.put("itemID", id);
                    params.put("action", favored);
                    params.put("type", 2);
                    lynx.sendEvent("changeCollectStatus", params);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void sendCollectStatusValue(String id, Object value, FavoriteAction action) {
        // The value is cast to Boolean and unboxed, so null throws NullPointerException and any
        // other type throws ClassCastException.
        sendCollectStatus(id, (Boolean) value, action);
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
