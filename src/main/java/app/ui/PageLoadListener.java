/*
 * Adapts LiveResultCallback to two function objects: onSuccess forwards to the five-argument
 * success callback and onError forwards to the two-argument error callback. The request id is kept
 * together with the callbacks.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageLoadListener implements LiveResultCallback {
    public final Function2<String, String, Unit> errorCallback;
    public final long requestId;
    public final FiveArgCallback<List<GameBottomBarVideoItem>, Boolean, Long, String, Integer, Unit> successCallback;

    public PageLoadListener(long requestId, FiveArgCallback<? super List<GameBottomBarVideoItem>, ? super Boolean, ? super Long, ? super String, ? super Integer, Unit> function5, Function2<? super String, ? super String, Unit> function2) {
        this.requestId = requestId;
        // These casts only narrow the wildcard generic types so the callbacks can be invoked, and
        // they check nothing at run time.
        this.successCallback = (FiveArgCallback<List<GameBottomBarVideoItem>, Boolean, Long, String, Integer, Unit>) function5;
        this.errorCallback = (Function2<String, String, Unit>) function2;
    }

    @Override
    public final void onSuccess(int code, String message, List items, long value, boolean flag) {
        // Arguments are reordered and boxed, e.g. onSuccess(0, "ok", list, 5, true) calls
        // successCallback(list, true, 5, "ok", 0).
        this.successCallback.invoke(items, Boolean.valueOf(flag), Long.valueOf(value), message, Integer.valueOf(code));
    }

    @Override
    public final void onError(String code, String message) {
        this.errorCallback.invoke(code, message);
    }
}
