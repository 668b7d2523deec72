/*
 * Panel data callback whose methods do nothing. Callers use the shared instance when no reaction
 * is needed.
 */
package app.ui;

import java.util.HashMap;

public final class NoOpDataListener implements PanelDataCallback {
    public static final NoOpDataListener instance = new NoOpDataListener();

    @Override
    public final void onDataLoaded(HashMap hashMap) {
    }

    @Override
    public final void onDismiss() {
    }
}
