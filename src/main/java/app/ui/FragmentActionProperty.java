/*
 * Singleton property reference named fragmentAction on AigcAvatarState. Its get casts the argument
 * and reads that field directly.
 */
package app.ui;

public final class FragmentActionProperty extends PropertyReference {
    public static final FragmentActionProperty INSTANCE = new FragmentActionProperty();

    public FragmentActionProperty() {
        super(AigcAvatarState.class, "fragmentAction", "getFragmentAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcAvatarState) obj).fragmentAction;
    }
}
