/*
 * Second property handle for GiftBarHost.config, built with the same arguments as GiftBarConfigRef
 * and reading the same field.
 */
package app.ui;

public final class GiftBarConfigRefAlt extends PropertyGetter {
    public static final GiftBarConfigRefAlt INSTANCE = new GiftBarConfigRefAlt();

    public GiftBarConfigRefAlt() {
        super(GiftBarHost.class, "config", "getConfig()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftBarHost) obj).config;
    }
}
