/*
 * Property reference whose get casts its argument to MixCreateState and returns its nextFragment
 * event field; INSTANCE is the shared copy.
 */
package app.ui;

public final class NextFragmentProperty extends PropertyReference {
    public static final NextFragmentProperty INSTANCE = new NextFragmentProperty();

    @Override
    public final Object get(Object obj) {
        return ((MixCreateState) obj).nextFragment;
    }

    public NextFragmentProperty() {
        super(MixCreateState.class, "nextFragment", "getNextFragment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
