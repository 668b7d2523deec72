/*
 * Supplies the launcher, extras, params and callbacks used to show one popup.
 */
package app.ui;

import java.util.Map;

public interface PopupProvider {
    PopupLauncher getLauncher();

    Map<String, String> getExtras();

    Map<String, String> getParams();

    PopupCallbacks getCallbacks();
}
