/*
 * Singleton property reference naming inSplitMode on AssemEventHolder. get reads that field
 * directly instead of calling the getter named in the signature.
 */
package app.ui;

public final class InSplitModeEventProperty extends PropertyGetterReference {
    public static final InSplitModeEventProperty INSTANCE = new InSplitModeEventProperty();

    public InSplitModeEventProperty() {
        super(AssemEventHolder.class, "inSplitMode", "getInSplitMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).inSplitMode;
    }
}
