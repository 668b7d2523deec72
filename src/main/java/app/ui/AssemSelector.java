/*
 * Returns the container vertical mix-shop assem when LazySettingHolder's lazy flag is true, and
 * the plain vertical one otherwise.
 */
package app.ui;

public final class AssemSelector {
    public static KClassRef2 select() {
        if (((Boolean) LazySettingHolder.lazyValue.getValue()).booleanValue()) {
            return MixShopAssemHolder.mixShopContainerVerticalAssem;
        }
        return MixShopAssemHolder.mixShopVerticalAssem;
    }
}
