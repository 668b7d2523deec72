/*
 * Property reference to the panelMode field of PanelState13, shared through INSTANCE; get casts
 * its argument unchecked and returns it.
 */
package app.ui;

public final class PanelModeProperty2 extends PropertyReference {
    public static final PanelModeProperty2 INSTANCE = new PanelModeProperty2();

    public PanelModeProperty2() {
        super(PanelState13.class, "panelMode", "getPanelMode()Lcom/ss/android/ugc/gamora/editorpro/voiceclone/EditorProVopPanelMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState13) obj).panelMode;
    }
}
