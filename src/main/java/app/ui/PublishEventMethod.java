/*
 * Handles x.publishEvent. It checks the event name, resolves the sticky flag, wraps the params as
 * JSON, posts a TrackedEvent on EventBus13 and then reports an empty success result. The sticky
 * value comes from the call when given, otherwise from XPublishEventDefaultConfig in the SDK
 * context, otherwise true.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import org.json.JSONObject;

public final class PublishEventMethod extends PublishEventMethodBase {

    @Override
    public final void handle(final XBaseParamModel xBaseParamModel, final CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        final PublishEventParamModel xParams = (PublishEventParamModel) xBaseParamModel;
        // An empty name fails the call with code -3 before anything is posted.
        if (xParams.getEventName().length() == 0) {
            BridgeCallbacks.fail(completionBlock, -3, (String) null, (Map) null, 6);
            return;
        }
        String eventName = xParams.getEventName();
        Map<String, Object> params = xParams.getParams();
        // The timestamp is read as a double and truncated toward zero, so 1700.9 becomes 1700.
        long timestamp = (long) xParams.getTimestamp().doubleValue();
        Boolean isSticky = xParams.isSticky();
        // True is the fallback when neither the call nor the default config supplies a value, and
        // an explicit value from the call always wins over the config. For example, with isSticky
        // absent and the config's isSticky false, the result is false; with no config at all, it
        // is true.
        boolean isSticky3 = true;
        if (isSticky == null) {
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            if (bridgeSdkContext != null) {
                XPublishEventDefaultConfig xPublishEventDefaultConfig = (XPublishEventDefaultConfig) bridgeSdkContext.getConfig(XPublishEventDefaultConfig.class);
                if (xPublishEventDefaultConfig != null) {
                    Boolean defaultSticky = xPublishEventDefaultConfig.isSticky;
                    if (defaultSticky != null) {
                        isSticky3 = defaultSticky;
                    }
                }
            }
        } else {
            isSticky3 = isSticky;
        }
        // The sticky flag is resolved a second time; the result is unused.
        Boolean isStickyAgain = xParams.isSticky();
        if (isStickyAgain == null) {
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            if (bridgeSdkContext != null) {
                XPublishEventDefaultConfig xPublishEventDefaultConfig = (XPublishEventDefaultConfig) bridgeSdkContext.getConfig(XPublishEventDefaultConfig.class);
                if (xPublishEventDefaultConfig != null) {
                    Boolean defaultSticky = xPublishEventDefaultConfig.isSticky;
                    if (defaultSticky != null) {
                        defaultSticky.booleanValue();
                    }
                }
            }
        } else {
            isStickyAgain.booleanValue();
        }
        // With null params the event carries this empty object, so subscribers always receive
        // non-null JSON params.
        JSONObject jsonObject = new JSONObject();
        if (params != null) {
            JsonParams3 jsonParams = new JsonParams3(EventParamConverter.convert(params));
            long timestamp2 = timestamp;
            TrackedEvent trackedEvent = new TrackedEvent(timestamp2, jsonParams, eventName);
            // The resolved sticky flag is stored in the event's active field before the event is
            // posted.
            trackedEvent.active = isSticky3;
            EventBus13.post(trackedEvent);
            // Returning right after success keeps the empty-params path below from posting a
            // second event.
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PublishEventResultModel.class, null), "");
            return;
        }
        JsonParams3 jsonParams2 = new JsonParams3(jsonObject);
        long timestamp3 = timestamp;
        TrackedEvent trackedEvent2 = new TrackedEvent(timestamp3, jsonParams2, eventName);
        trackedEvent2.active = isSticky3;
        EventBus13.post(trackedEvent2);
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PublishEventResultModel.class, null), "");
    }

}
