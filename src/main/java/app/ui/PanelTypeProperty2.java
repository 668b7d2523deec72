/*
 * Singleton property reference to the PanelType held in the panelType field of a
 * CommentKeyboardState.
 */
package app.ui;

public final class PanelTypeProperty2 extends PropertyReference3 {
    public static final PanelTypeProperty2 INSTANCE = new PanelTypeProperty2();

    public PanelTypeProperty2() {
        super(CommentKeyboardState.class, "panelType", "getPanelType()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/PanelType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field value straight after the cast.
        return ((CommentKeyboardState) obj).panelType;
    }
}
