package app.ui;

import java.util.Map;

/**
 * Both launchers in this package do nothing in prepare and release and show at once.
 */
public interface PopupLauncher {
    void prepare();

    /**
     * Invokes showAction once the popup is ready to be shown.
     */
    void launch(Map<String, String> extras, PopupShowTask showAction);

    void release();
}
