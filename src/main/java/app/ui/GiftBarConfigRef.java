/*
 * Property handle for GiftBarHost.config; get casts its argument to GiftBarHost and returns that
 * field, so any other type throws ClassCastException.
 */
package app.ui;

public final class GiftBarConfigRef extends PropertyGetter {
    public static final GiftBarConfigRef INSTANCE = new GiftBarConfigRef();

    public GiftBarConfigRef() {
        super(GiftBarHost.class, "config", "getConfig()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftBarHost) obj).config;
    }
}
