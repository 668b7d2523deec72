/*
 * Adapts a method callback to an action invocation. Result code 1 succeeds with the returned map,
 * and any other code fails with it. The message string is not used.
 */
package app.ui;

import java.util.Map;

public final class ResultCallbackAdapter5 implements MethodCallback {
    public final ActionInvocation callback;

    public ResultCallbackAdapter5(ActionInvocation actionInvocation) {
        this.callback = actionInvocation;
    }

    @Override
    public final void onEvent(int i, String str, Map<String, ? extends Object> map) {
        if (i == 1) {
            this.callback.succeed(map);
        } else {
            this.callback.fail(map);
        }
    }
}
