/*
 * Contract for a bridge between page modules and a host context. Its methods bind events to a
 * bridge context, call named functions with a two-argument callback, dispatch results and events,
 * clear or remove entries by key, report logs and statuses, and request data through a
 * three-argument callback.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface JsBridge {
    void bindEvent(BridgeSdkContext bridgeSdkContext, String str);

    void callFunction(String str, Function2 function2, Object obj);

    void clearPending(Object obj, String str);

    void dispatchResult(Object obj, DefaultPdpModuleEvent defaultPdpModuleEvent);

    void emitStatus(int i, String str, String str2, Map map);

    void removeKey(Object obj, String str);

    void reportLog(String str, Map<String, ? extends Object> map, Map<String, ? extends Object> map2, ListenerRegistrar listenerRegistrar);

    void requestData(Object obj, String str, CoroutineContextHolder4 coroutineContextHolder4, long j, boolean z, ThreeArgCallback<? super Map<String, ? extends Object>, ? super Map<String, ? extends Object>, ? super _03KS<? super ActionResult2>, ? extends Object> threeArgCallback);

    void sendEvent(Object obj);
}
