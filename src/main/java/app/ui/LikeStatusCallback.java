/*
 * Completion handler for a like-status request. On success it pushes the returned status to
 * IAwemeService, broadcasts a likeStatusChange event carrying status and awemeId, then notifies
 * the DiggListener. On failure it only forwards the exception to the listener, if one is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikeStatusCallback extends ParamCollector<MapParamRequest, DiggListener> {
    @Override
    public final void onFailed(Exception e) {
        DiggListener listener = (DiggListener) this.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public final void onSuccess() {
        PlayBoundary data;
        // When there is no model or no data, the service update and the broadcast are skipped, but
        // the listener is still called with a null result.
        if (this.model == null) {
            data = null;
        } else {
            data = (PlayBoundary) this.model.getData();
            if (data != null) {
                IAwemeService service = ServiceManager.get().getService(IAwemeService.class);
                String awemeId = (String) data.awemeId;
                service.updateLikeStatus((Integer) data.status, awemeId);
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("status", data.status);
                    jSONObject.put("awemeId", data.awemeId);
                    EventCenter.broadcast(new TrackedEvent(System.currentTimeMillis(), new JsonParams3(jSONObject), "likeStatusChange"));
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked, so a failed put ends the method
                    // before the listener is notified.
                    throw new RuntimeException(e);
                }
            }
        }
        DiggListener listener = (DiggListener) this.listener;
        if (listener != null) {
            listener.onLikeStatusUpdated(data);
        }
    }

}
