/*
 * A shared singleton accessor that reads floatingChangeEvent from a TakoFragmentState. It passes
 * the owner class, property name and getter descriptor to its parent.
 */
package app.ui;

public final class FloatingChangeEventProperty2
        extends StatePropertyReference {

    public static final FloatingChangeEventProperty2 INSTANCE = new FloatingChangeEventProperty2();

    public FloatingChangeEventProperty2() {
        super(TakoFragmentState.class, "floatingChangeEvent", "getFloatingChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).floatingChangeEvent;
    }
}
