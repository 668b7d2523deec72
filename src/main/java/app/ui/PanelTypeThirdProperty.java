/*
 * Singleton property reference to CommentKeyboardState.panelType; the descriptor names
 * getPanelType with a PanelType result.
 */
package app.ui;

public final class PanelTypeThirdProperty extends PropertyReference3 {
    public static final PanelTypeThirdProperty INSTANCE = new PanelTypeThirdProperty();

    public PanelTypeThirdProperty() {
        super(CommentKeyboardState.class, "panelType", "getPanelType()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/PanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, bypassing that getter.
        return ((CommentKeyboardState) obj).panelType;
    }
}
