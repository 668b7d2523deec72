/*
 * Singleton implementation of IapMoneyPlatformProvider that returns the wallet IAP money platform
 * host setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletIapMoneyPlatformHost;

public final class IapMoneyPlatformProviderImpl implements IapMoneyPlatformProvider {
    /**
     * Single shared instance. The class keeps no state of its own.
     */
    public static final IapMoneyPlatformProviderImpl INSTANCE = new IapMoneyPlatformProviderImpl();

    @Override // X.IapMoneyPlatformProvider
    public final String getMoneyPlatform() {
        // Reads the setting each time it is called, so a changed setting value shows up on the
        // next call.
        return LiveWalletIapMoneyPlatformHost.INSTANCE.getValue();
    }
}
