/*
 * Singleton property reference for the photoEditorHidePanel event of EditFilterState; get casts
 * its argument and returns getPhotoEditorHidePanel.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;

public final class PhotoEditorHidePanelProperty extends StatePropertyReference {
    public static final PhotoEditorHidePanelProperty INSTANCE = new PhotoEditorHidePanelProperty();

    public PhotoEditorHidePanelProperty() {
        super(EditFilterState.class, "photoEditorHidePanel", "getPhotoEditorHidePanel()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override // editor.StatePropertyReference
    public final Object get(Object obj) {
        return ((EditFilterState) obj).getPhotoEditorHidePanel();
    }
}
