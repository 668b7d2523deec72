/*
 * A property reference that reads panelUiType from an AiCreateConfigurationState and is shared
 * through a single INSTANCE.
 */
package app.ui;

public final class PanelUITypeProperty2 extends StatePropertyReference {
    public static final PanelUITypeProperty2 INSTANCE = new PanelUITypeProperty2();

    public PanelUITypeProperty2() {
        // Owner class, property name, and the getter's JVM signature, with flags 0.
        super(AiCreateConfigurationState.class, "panelUIType", "getPanelUIType()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/common/EditorProAIGCPanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other object type throws ClassCastException.
        return ((AiCreateConfigurationState) obj).panelUiType;
    }
}
