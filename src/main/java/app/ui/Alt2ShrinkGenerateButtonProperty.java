/*
 * Shared INSTANCE naming shrinkGenerateButtonInImageState on AIPlaygroundHeaderStates, a UIEvent
 * per its signature. get casts its argument and returns the field, so an argument that is not a
 * header state throws ClassCastException.
 */
package app.ui;

public final class Alt2ShrinkGenerateButtonProperty extends PropertyReference {

    public static final Alt2ShrinkGenerateButtonProperty INSTANCE = new Alt2ShrinkGenerateButtonProperty();

    public Alt2ShrinkGenerateButtonProperty() {
        super(AIPlaygroundHeaderStates.class, "shrinkGenerateButtonInImageState", "getShrinkGenerateButtonInImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundHeaderStates) obj).shrinkGenerateButtonInImageState;
    }
}
