/*
 * Handles the joinGroupChat bridge call. It checks the required strings, finds the top activity,
 * turns the eventTracking JSON into a map, and hands a JoinGroupParams to the service chosen by
 * bizLine and bizScene. No reply is sent here: JoinGroupChatCallback fills the shared result and
 * completes the call when the join reports back. One result model is created per method instance
 * and reused across calls, so status and success carry over from a previous call until they are
 * overwritten.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/** The JSB method class */
public final class JoinGroupChatBridgeMethod extends JoinGroupChatBridgeBase {
    public final JoinGroupChatResult result;

    public JoinGroupChatBridgeMethod() {
        super();
        KotlinClassRef kClass = ReflectionHelper.getOrCreateKotlinClass(JoinGroupChatResult.class);
        BridgeSdkContext context = IBridgeSdkContext;
        // Built once for this instance, using the container ID when a bridge context is set and
        // null otherwise.
        this.result = (JoinGroupChatResult) XModelFactory.createModelFor(
                context != null ? context.getContainerID() : null, kClass);
    }

    @Override
    public void handle(XBaseParamModel XBaseParamModel,
            CompletionBlock<JoinGroupChatResult> completionBlock,
            BridgeContext2 bridgeContext2) {
        JoinGroupChatParams params = (JoinGroupChatParams) XBaseParamModel;

        // Validate required params
        if (params.getBizLine().length() == 0
                || params.getBizScene().length() == 0
                || params.getEnterFrom().length() == 0
                || params.getEnterMethod().length() == 0) {
            // If any of the four strings is empty, the call ends here before any activity or
            // service lookup.
            BridgeCallbacks.failure(completionBlock, 0, "param is invalid", null, 4);
            return;
        }

        // Get top activity from ScenePageHost stack
        ScenePageHost topHost = ActivityStack2.getTopHolder();
        // A missing top holder and a holder without an activity both report the same "context is
        // null" failure.
        if (topHost == null) {
            BridgeCallbacks.failure(completionBlock, 0, "context is null", null, 4);
            return;
        }
        Activity activity = topHost.getActivity();
        if (activity == null) {
            BridgeCallbacks.failure(completionBlock, 0, "context is null", null, 4);
            return;
        }

        // Parse eventTracking JSON string into Map
        HashMap<String, String> eventTrackingMap = new LinkedHashMap<>();
        // Parse failures are swallowed. A null eventTracking becomes "", which JSONObject rejects,
        // so the map stays empty; a failure partway through keeps the entries already added.
        try {
            String eventTracking = params.getEventTracking();
            if (eventTracking == null) {
                eventTracking = "";
            }
            JSONObject json = new JSONObject(eventTracking);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = JSONObjectProtectorUtils.getString(json, key);
                // LinkedHashMap keeps the keys in the order the JSON iterator returns them.
                eventTrackingMap.put(key, value);
            }
        } catch (Exception e) {
            // Ignore parse errors
        }

        // Set initial status on reusable result object
        this.result.setStatus(params.getGroupStatus());

        // Resolve service by bizLine/bizScene and join group
        GroupChatOpenPlatformService service = GroupChatServiceFactory.createService(
                params.getBizLine(), params.getBizScene());
        // An absent joinGroupAutomatically counts as true; the callback holds this method so it
        // can write into the shared result later.
        JoinGroupParams joinParams = new JoinGroupParams(
                JoinGroupSource.Companion.fromValue(params.getJoinGroupSource()),
                JoinStatus.Companion.fromValue(params.getGroupStatus().intValue()),
                buildEnterChatParams(params),
                params.getConversationID(),
                eventTrackingMap,
                params.getJoinGroupAutomatically() != null ? params.getJoinGroupAutomatically().booleanValue() : true,
                null,
                false,
                new JoinGroupChatCallback(this, completionBlock),
                192);
        // The outcome arrives asynchronously through the JoinGroupChatCallback inside joinParams.
        service.joinGroup(activity, joinParams, null);
    }

    /**
     * If enterChatParams is present, each missing field falls back to a default:
     * {quickChatPanelType: 2} gives (2, false, enterFrom, enterMethod, "", true). If it is absent,
     * a different constructor is used with false, 0 and 60 alongside enterFrom and enterMethod.
     */
    private JoinGroupEnterChatParams buildEnterChatParams(JoinGroupChatParams params) {
        EnterChatParams2 enterChatParams = params.getEnterChatParams();
        return enterChatParams != null
                ? new JoinGroupEnterChatParams(
                        enterChatParams.getQuickChatPanelType() != null ? enterChatParams.getQuickChatPanelType().intValue() : 1,
                        enterChatParams.getDisableMask() != null ? enterChatParams.getDisableMask().booleanValue() : false,
                        params.getEnterFrom(),
                        params.getEnterMethod(),
                        enterChatParams.getTrafficType() != null ? enterChatParams.getTrafficType() : "",
                        enterChatParams.isFullScreen() != null ? enterChatParams.isFullScreen().booleanValue() : true)
                : new JoinGroupEnterChatParams(false, 0, params.getEnterFrom(), params.getEnterMethod(), 60);
    }
}
