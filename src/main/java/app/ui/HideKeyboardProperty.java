/*
 * Singleton property reference describing LoadState's hideKeyboard event getter; get reads the
 * field directly from a LoadState, and other types fail the cast.
 */
package app.ui;

public final class HideKeyboardProperty extends StatePropertyReference {
    public static final HideKeyboardProperty INSTANCE = new HideKeyboardProperty();

    public HideKeyboardProperty() {
        super(LoadState.class, "hideKeyboard", "getHideKeyboard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadState) obj).hideKeyboard;
    }
}
