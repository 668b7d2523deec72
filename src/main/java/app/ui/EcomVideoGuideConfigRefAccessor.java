/*
 * Kotlin property reference naming ecomVideoGuideConfig on EcVideoGuideState. Calling get on the
 * INSTANCE singleton reads that field from the given state object.
 */
package app.ui;

public final class EcomVideoGuideConfigRefAccessor extends PropertyReference {
    public static final EcomVideoGuideConfigRefAccessor INSTANCE = new EcomVideoGuideConfigRefAccessor();

    public EcomVideoGuideConfigRefAccessor() {
        super(EcVideoGuideState.class, "ecomVideoGuideConfig", "getEcomVideoGuideConfig()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EcVideoGuideState) obj).ecomVideoGuideConfig;
    }
}
