/*
 * Consumer that adds one to the shared recharge count and persists the new value, wrapped in
 * matching SDK trace start and end calls.
 */
package app.ui;

public final class RechargeCountUpdater<T> implements Consumer2 {
    public static final RechargeCountUpdater INSTANCE = new RechargeCountUpdater<>();

    @Override
    public final void accept(Object o) {
        LiveReactPerfManager.triggerSdkTrace("WalletRechargePanelUtils@9d98.register$1");
        FirstRechargeState.rechargeCount += 1L;
        AppSettingsHolder.rechargeCountSetting.set(FirstRechargeState.rechargeCount);
        LiveReactPerfManager.endSdkTrace("WalletRechargePanelUtils@9d98.register$1");
    }
}
