/*
 * Callbacks a component uses to report load failure, loading, and being shown.
 */
package app.ui;

import java.util.Map;

public interface PdpComponentListener {
    void onComponentLoadFail(String componentId, String message, Map<String, Object> extra);

    void onComponentLoading();

    void onComponentShown();
}
