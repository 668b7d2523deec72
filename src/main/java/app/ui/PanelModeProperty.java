/*
 * Reads the panelMode field of an AutoPickRootStates object through one shared property reference.
 * The argument must be of that type.
 */
package app.ui;

public final class PanelModeProperty extends PropertyReference1 {
    public static final PanelModeProperty instance = new PanelModeProperty();

    @Override
    public final Object get(Object self) {
        return ((AutoPickRootStates) self).panelMode;
    }

    public PanelModeProperty() {
        super(AutoPickRootStates.class, "panelMode", "getPanelMode()Lcom/ss/android/ugc/aweme/autopick/scene/AutoPickRootPanelMode;",
                0);
    }
}
