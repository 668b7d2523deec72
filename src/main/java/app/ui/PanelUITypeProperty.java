/*
 * Singleton property reference for panelUIType on AigcMediaItemCopier, built from the name and
 * getter signature. get casts the argument and returns the field.
 */
package app.ui;

import X._18oh;

public final class PanelUITypeProperty extends _18oh {
    public static final PanelUITypeProperty INSTANCE = new PanelUITypeProperty();

    public PanelUITypeProperty() {
        super(AigcMediaItemCopier.class, "panelUIType", "getPanelUIType()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).panelUIType;
    }
}
