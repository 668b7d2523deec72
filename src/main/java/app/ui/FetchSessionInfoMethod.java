/*
 * Handles the poiFetchSessionInfo bridge call. It reads the session id, checks whether
 * PoiSessionManager already holds an entry for it, and fetches that session's info map. Entries
 * with null values are dropped, and a missing map becomes an empty one. A result model is created
 * for the calling container and sent through the callback with the info map and the idExisted
 * flag. Any error is reported to the local error monitor and returned as a failure whose text
 * carries the exception message and stack trace.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FetchSessionInfoMethod extends FetchSessionInfoMethodBase {
    @Override
    public final void handle(XBaseParamModel xParams, CompletionBlock callback, BridgeContext2 type) {
        FetchSessionInfoParam params = (FetchSessionInfoParam) xParams;

        try {
            String sessionId = params.getSessionID();
            boolean sessionIdExisted;
            if (sessionId != null) {
                try {
                    sessionIdExisted = PoiSessionManager.sessionInfos.containsKey(sessionId);
                } catch (Throwable e) {
                    LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, e);
                    // A failing lookup is reported and counted as not existing, so the call still
                    // goes on to return the info map.
                    sessionIdExisted = false;
                }
            } else {
                sessionIdExisted = false;
            }

            // Called with the id exactly as read, null included; a null map from it leads to empty
            // info further down.
            Map resultMap = PoiSessionManager.getSessionInfo(sessionId);
            Map info;
            if (resultMap != null) {
                // keep only the entries that have a value
                List targetPairs = new ArrayList();
                Iterator iterator = resultMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Object entryValue = entry.getValue();
                    // For example, {a=1, b=null} becomes {a=1}; keys are cast to String, so a
                    // non-String key throws and ends in the failure path.
                    if (entryValue != null) {
                        targetPairs.add(new Pair(key, entryValue));
                    }
                }

                info = MapUtilsKt.toMap(targetPairs);
                if (info == null) {
                    // Falls back to an empty map if the conversion yields null.
                    info = MapUtilsKt.emptyMap();
                }
            } else {
                info = MapUtilsKt.emptyMap();
            }

            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            // When no SDK context is set, the container id passed is null.
            FetchSessionInfoResult result = (FetchSessionInfoResult) ModelFactory.create(FetchSessionInfoResult.class, bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null);
            result.setInfo(info);
            result.setIdExisted(sessionIdExisted);
            callback.onSuccess((XBaseResultModel) result, "");
            return;
        } catch (Throwable e) {
            LocalServiceErrorMonitor.INSTANCE.reportError(ErrorCode26.POI_SESSION_MANAGER_ERR, e);
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("throwable: msg: ");
            builder.append(e.getMessage());
            builder.append(" stack: ");
            String stack = StringBuilderUtils.build(builder.append(ExceptionFormatter.stackTraceOf(e)));
            // The failure text is the message and stack string built just above.
            BridgeCallbacks.onFailure(callback, 0, stack, null, 4);
            return;
        }
    }
}
