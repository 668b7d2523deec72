/*
 * Same behavior as InSplitModeEventProperty: a singleton reference to inSplitMode whose get reads
 * the field from an AssemEventHolder argument.
 */
package app.ui;

public final class InSplitModeEventProperty2 extends PropertyGetterReference {
    public static final InSplitModeEventProperty2 INSTANCE = new InSplitModeEventProperty2();

    public InSplitModeEventProperty2() {
        super(AssemEventHolder.class, "inSplitMode", "getInSplitMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).inSplitMode;
    }
}
