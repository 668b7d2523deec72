/*
 * Adapts a multi-host join response for a link-layer result callback. An error becomes a
 * LinkCoreError, and a success becomes a JSON object with the response's log_id and the group
 * channel id. The channel id is read from the multi-host service when the response arrives, not
 * from the response.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for channel info request
 */
public final class ChannelInfoCallbackA implements RequestCallback<JoinResult> {
    public final LinkResultCallback<Object> callback;

    public ChannelInfoCallbackA(LinkResultCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(MultiHostError errorInfo, Throwable throwable) {
        // A null callback is allowed, and the error is then dropped. The LinkCoreError always has
        // 0L as its second argument.
        if (callback != null) {
            callback.onError(
                new LinkCoreError(errorInfo.errorCode, 0L, errorInfo.message),
                throwable);
        }
    }

    @Override
    public final void onSuccess(CoHostResponse coHostResponse) {
        try {
            // A response of any other type throws ClassCastException, which this method does not
            // catch.
            JoinResult joinResult = (JoinResult) coHostResponse;
            JSONObject result = new JSONObject();
            result.put("log_id", joinResult.logId);

            IMultiHostService service = LiveInteractServices.getMultiHostService();
            String channelId = service.getChannelId();
            result.put("group_channel_id", channelId);

            if (callback != null) {
                callback.onSuccess(result);
            }
        } catch (JSONException e) {
            // A JSONException leaves onSuccess unchanged, and the callback gets neither a success
            // nor an error.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
