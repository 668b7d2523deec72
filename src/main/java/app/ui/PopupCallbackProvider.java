package app.ui;

import java.util.Map;

/**
 * Supplies a popup scene's callback, provider and params.
 */
public interface PopupCallbackProvider {
    /**
     * May return null. Callers then skip this scene's callback.
     */
    PopupActionCallback getCallback();
    PopupProvider getProvider();
    Map<String, String> getParams();
}
