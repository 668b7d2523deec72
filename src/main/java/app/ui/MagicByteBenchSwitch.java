/*
 * Returns the enable() answer of the strategy service registered on the primary bundle provider.
 * When there is no registry, no provider or no service, the answer is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.property.bytebench.MagicByteBenchStrategy;

public final class MagicByteBenchSwitch {
    public static final MagicByteBenchSwitch INSTANCE = new MagicByteBenchSwitch();

    public static boolean isMagicByteBenchEnabled() {
        BundleProviderRegistry registry = BundleProviderRegistry.getInstance();
        if (registry != null) {
            BundleProvider primary = registry.getProvider(BundleProviderKeys.PRIMARY);
            if (primary != null) {
                MagicByteBenchStrategy strategy = primary.getService(MagicByteBenchStrategy.class);
                if (strategy != null) {
                    return strategy.enable();
                }
            }
        }
        return false;
    }
}
