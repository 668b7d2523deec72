/*
 * Same behavior as InSplitModeEventProperty: a singleton reference to inSplitMode whose get reads
 * the field from an AssemEventHolder argument.
 */
package app.ui;

public final class InSplitModeEventProperty3 extends PropertyGetterReference {
    public static final InSplitModeEventProperty3 INSTANCE = new InSplitModeEventProperty3();

    public InSplitModeEventProperty3() {
        super(AssemEventHolder.class, "inSplitMode", "getInSplitMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).inSplitMode;
    }
}
