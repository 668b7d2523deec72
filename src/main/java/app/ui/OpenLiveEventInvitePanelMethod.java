/*
 * Handles the openLiveEventInviteGuestPanel bridge call. It copies the bridge parameters into a
 * MultiGuestLiveEvent and asks the interact service to open the guest-invite panel on the caller's
 * activity. The SDK context, its Context and a host activity found from that Context must all be
 * present, and the event id must be non-empty. Otherwise the completion block is rejected with a
 * message naming the missing piece. On success it returns an empty result model with an empty
 * message.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.live.interact.MultiGuestLiveEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveEventUserResponse;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.google.gson.Gson;

public final class OpenLiveEventInvitePanelMethod extends OpenLiveEventInvitePanelMethodBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext bridgeContext) {
        OpenLiveEventInvitePanelParams params = (OpenLiveEventInvitePanelParams) xBaseParamModel;
        // The SDK context comes from the inherited field, not from the bridgeContext argument,
        // which this method never reads.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext == null) {
            // Returns before any parameter is read, so a missing SDK context never touches the
            // params.
            BridgeCallbacks.reject(completionBlock, 0, "bridgeContext is null", null, 4);
            return;
        }
        Context context = sdkContext.getContext();
        // This flag becomes true only when the event id is non-empty and the second Context read
        // is non-null.
        boolean isReady = false;
        if (context != null) {
            HostActivity activity = ActivityFinder.findActivity(context);
            if (activity != null) {
                // The Context is read a second time here, and the readiness check below uses this
                // second read.
                Context context2 = sdkContext.getContext();
                // The result model is created before validation but is only sent on the success
                // path.
                XBaseResultModel createModel = (XBaseResultModel) ModelFactory.createModel(OpenLiveEventInvitePanelResult.class, null);
                MultiGuestLiveEvent event = new MultiGuestLiveEvent();
                // One shared Gson instance serializes the organizer and track-info maps and later
                // parses the user response.
                Gson gson = OutreachGsonHolder.gson;
                event.setEventID(params.getId());
                // The organizer and track-info maps are stored on the event as JSON strings, not
                // as maps.
                event.setOrganizer(GsonProtectorUtils.toJson(gson, params.getOrganizer()));
                event.setTitle(params.getTitle());
                event.setStartTime(params.getStartTime());
                event.setInternalURL(params.getInternalURL());
                event.setTrackInfo(GsonProtectorUtils.toJson(gson, params.getTrackInfo()));
                event.setShareURL(params.getShareURL());
                // TextUtils.isEmpty treats null and "" alike, so a missing id and an empty id both
                // end in the "id or context is null" rejection.
                if (!TextUtils.isEmpty(event.getEventID()) && context2 != null) {
                    isReady = true;
                }
                if (isReady) {
                    // The raw map is round-tripped through JSON to get the typed response; a parse failure leaves it null.
                    String json = GsonProtectorUtils.toJson(gson, params.getLiveEventUserResponse());
                    GetLiveEventUserResponse getLiveEventUserResponse = null;
                    try {
                        getLiveEventUserResponse = gson.fromJson(json, GetLiveEventUserResponse.class);
                    } catch (Throwable unused) {
                    }
                    IInteractService interactService = ServiceLocator.get(IInteractService.class);
                    String eventId = params.getId();
                    // longValue truncates any fractional part; for example, 3.7 becomes 3. A null
                    // count would throw here.
                    long longValue = params.getUnreadRegisteredGuestCount().longValue();
                    interactService.openLiveEventInviteGuestPanel(activity, eventId, longValue, getLiveEventUserResponse, event);
                    // Success is reported as soon as openLiveEventInviteGuestPanel returns;
                    // nothing here waits on the panel itself.
                    completionBlock.onSuccess(createModel, "");
                    return;
                }
                BridgeCallbacks.reject(completionBlock, 0, "id or context is null", null, 4);
                return;
            }
        }
        // This is reached when the first Context read is null or when no host activity can be
        // found from it.
        BridgeCallbacks.reject(completionBlock, 0, "activity is null", null, 4);
    }
}
