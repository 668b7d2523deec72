/*
 * Service looked up from the bridge context that routes content actions, events, handler
 * registrations, logs, status reports and toasts. ContentTriggerAction calls invokeContentAction
 * and gets the outcome back through the ContentActionCallback it passes in.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface BridgeActionHost {
    void dispatchEvent(Object obj, DefaultContentModuleEvent defaultContentModuleEvent);

    void invokeContentAction(String str, Map map, Map map2, ContentActionCallback contentActionCallback);

    void logEvent(BridgeSdkContext bridgeSdkContext, String str);

    void registerHandler(Object obj, String str, Function0<? extends ActionHandler> function0);

    void release();

    void removeListener(Object obj, String str);

    void reportStatus(int i, String str, String str2, Map map);

    void sendEvent(String str, Function2 function2, Object obj);

    void showToast(BridgeSdkContext bridgeSdkContext, String str);
}
