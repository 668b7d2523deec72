/*
 * Property reference to EcVideoGuideState.ecomVideoGuideConfig. The shared INSTANCE's get casts
 * its argument to EcVideoGuideState and returns that field.
 */
package app.ui;

public final class EcomVideoGuideConfigAccessor extends PropertyReference {
    public static final EcomVideoGuideConfigAccessor INSTANCE = new EcomVideoGuideConfigAccessor();

    public EcomVideoGuideConfigAccessor() {
        super(EcVideoGuideState.class, "ecomVideoGuideConfig", "getEcomVideoGuideConfig()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EcVideoGuideState) obj).ecomVideoGuideConfig;
    }
}
