/*
 * Shared property reference that fetches the noneBtnVisible UIEvent from an EditAutoCutStates
 * receiver; get casts its argument without checking its type.
 */
package app.ui;

// Property reference to EditAutoCutStates.noneBtnVisible.
public final class NoneBtnVisibleGetter extends StatePropertyReference {
    public static final NoneBtnVisibleGetter INSTANCE = new NoneBtnVisibleGetter();

    public NoneBtnVisibleGetter() {
        super(EditAutoCutStates.class, "noneBtnVisible", "getNoneBtnVisible()Lcom/bytedance/als/ui/state/UIEvent;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).noneBtnVisible;
    }
}
