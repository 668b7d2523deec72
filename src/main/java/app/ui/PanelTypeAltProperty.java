/*
 * Singleton property reference to CommentKeyboardState.panelType, typed PanelType by its
 * descriptor.
 */
package app.ui;

public final class PanelTypeAltProperty extends PropertyReference3 {
    public static final PanelTypeAltProperty INSTANCE = new PanelTypeAltProperty();

    public PanelTypeAltProperty() {
        super(CommentKeyboardState.class, "panelType", "getPanelType()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/PanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast state.
        return ((CommentKeyboardState) obj).panelType;
    }
}
