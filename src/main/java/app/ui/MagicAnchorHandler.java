/*
 * Abstract action handler built from a panel and adapter; subclasses apply EPAnchorData to a
 * session, with forceApply passed through to them.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData;

public abstract class MagicAnchorHandler extends ActionHandlerBase {
    public MagicAnchorHandler(SceneHost6 panel, DiContainer adapter) {
        super(panel, adapter);
    }

    public abstract void applyAnchorData(EPAnchorData anchorData, EditorSession session, boolean forceApply);
}
