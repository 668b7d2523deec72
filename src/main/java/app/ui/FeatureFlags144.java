/*
 * Holds each flag as a LazyValue that LazyFactory2.lazy builds from a provider function in this
 * package. The provider is handed over here rather than invoked. The three text flag providers
 * call isMasterEnabled, so reading any of them also reads masterFlag.
 */
package app.ui;

public final class FeatureFlags144 {
    public static final LazyValue disabledFlagA = LazyFactory2.lazy(new DisabledFlagProviderA());
    public static final LazyValue disabledFlagB = LazyFactory2.lazy(new DisabledFlagProviderB());
    public static final LazyValue disabledFlagC = LazyFactory2.lazy(new DisabledFlagProviderC());
    public static final LazyValue masterFlag = LazyFactory2.lazy(new MasterDisabledFlagProvider());
    public static final LazyValue primaryTextFlag = LazyFactory2.lazy(new PrimaryTextFlagProvider());
    public static final LazyValue secondaryTextFlag = LazyFactory2.lazy(new SecondaryTextFlagProvider());
    public static final LazyValue textFlagCombined = LazyFactory2.lazy(new CombinedTextFlagProvider());

    /**
     * Unboxes masterFlag's value. That value must be a Boolean, or the cast throws
     * ClassCastException.
     */
    public static boolean isMasterEnabled() {
        return ((Boolean) masterFlag.getValue()).booleanValue();
    }
}
