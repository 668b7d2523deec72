/*
 * Shared INSTANCE naming shrinkGenerateButtonInImageState on AIPlaygroundGenerateStates, a UIEvent
 * per its getter signature; get casts the receiver and reads the field directly.
 */
package app.ui;

public final class ButtonShrinkGenerateButtonProperty extends PropertyReference {

    public static final ButtonShrinkGenerateButtonProperty INSTANCE = new ButtonShrinkGenerateButtonProperty();

    public ButtonShrinkGenerateButtonProperty() {
        super(AIPlaygroundGenerateStates.class, "shrinkGenerateButtonInImageState", "getShrinkGenerateButtonInImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundGenerateStates) obj).shrinkGenerateButtonInImageState;
    }
}
