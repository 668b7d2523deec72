/*
 * Starts panel track collection, under the new panel's name and the host's editor context,
 * whenever the panel changes to one that implements NamedPanel; show and hide events do nothing.
 */
package app.ui;

import com.ss.ugc.android.editor.bottom.panel.EditorContextFragment;

public final class PanelSwitchListener implements PanelListener2 {
    public final ActionHandlerBase host;

    public PanelSwitchListener(ActionHandlerBase actionHandlerBase) {
        this.host = actionHandlerBase;
    }

    @Override
    public final void onPanelShow() {
    }

    @Override
    public final void onPanelHide() {
    }

    @Override
    public final void onPanelChanged(EditorContextFragment panel) {
        // Panels that do not implement NamedPanel are skipped, so no collection starts for them.
        if (panel instanceof NamedPanel) {
            NamedPanel namedPanel = (NamedPanel) panel;
            String panelName = namedPanel.getPanelName();
            EditorContext editorContext = this.host.getEditorContext();
            PanelTrackCollector.startCollect(editorContext, panelName);
        }
    }
}
