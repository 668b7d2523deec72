/*
 * Shared property reference that fetches noneBtnEnable, a UIEvent per its getter descriptor, from
 * an EditAutoCutStates object passed as the receiver.
 */
package app.ui;

// Property reference to EditAutoCutStates.noneBtnEnable.
public final class NoneBtnEnableGetter extends StatePropertyReference {
    public static final NoneBtnEnableGetter INSTANCE = new NoneBtnEnableGetter();

    public NoneBtnEnableGetter() {
        super(EditAutoCutStates.class, "noneBtnEnable", "getNoneBtnEnable()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).noneBtnEnable;
    }
}
