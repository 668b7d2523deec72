/*
 * Relays each item-change notification to the held PendantState as updateState(true), ignoring the
 * item passed, null included.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeCallbackAdapter implements AwemeChangeListener2 {

    public AwemeCallbackAdapter(PendantState controller) {
        this.panelController = controller;
    }

    @Override
    public void onAwemeChanged(Aweme aweme) {
        panelController.updateState(true);
    }

    public final PendantState panelController;
}
