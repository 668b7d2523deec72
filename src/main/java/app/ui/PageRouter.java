/*
 * Opens a panel through the panel service, forwarding host, editor context, panel class and
 * optional panel model.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.service.PanelServiceImpl;

public final class PageRouter {
    public static void openPanel(
            SceneHost6 host,
            EditorContext2 editor,
            Class panelClass,
            EditorPanel panel,
            int flags
    ) {
        // Bit 8 marks the panel argument as left at its default.
        if ((flags & 8) != 0) {
            panel = null;
        }
        // The service is fetched on every call, and open always receives null as its final
        // argument.
        PanelServiceImpl.createIPanelServicebyMonsterPlugin(false).open(host, editor, panelClass, panel, null);
    }
}
