/*
 * ParamBridge that does nothing: fetchParams always returns null and clearParams ignores its
 * argument.
 */
package app.ui;

import java.util.Map;

public final class NoOpJsBridge implements ParamBridge {
    @Override
    public final Map<String, Object> fetchParams(Map<String, String> map) {
        return null;
    }

    @Override
    public final void clearParams(String str) {
    }
}
