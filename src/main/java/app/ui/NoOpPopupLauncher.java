/*
 * Launcher with no setup or teardown whose launch runs the show action immediately and
 * synchronously, ignoring extras.
 */
package app.ui;

import java.util.Map;

public final class NoOpPopupLauncher implements PopupLauncher {

    @Override
    public final void prepare() {}

    @Override
    public final void launch(Map<String, String> extras, PopupShowTask showAction) {
        showAction.invoke();
    }

    @Override
    public final void release() {}
}
