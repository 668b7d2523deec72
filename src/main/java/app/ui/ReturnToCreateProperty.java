/*
 * Singleton property reference that reads the returnTakoToCreate field of a PicSelectHost
 * directly. Any other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class ReturnToCreateProperty extends PropertyReference {
    public static final ReturnToCreateProperty INSTANCE = new ReturnToCreateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).returnTakoToCreate;
    }

    public ReturnToCreateProperty() {
        super(PicSelectHost.class, "returnTakoToCreate", "getReturnTakoToCreate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
