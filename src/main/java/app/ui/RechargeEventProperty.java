/*
 * Property reference that reads the rechargeEvent field from a WalletRechargePanelBodyState and is
 * exposed as the single static INSTANCE; get throws ClassCastException for any other receiver
 * type.
 */
package app.ui;

public final class RechargeEventProperty extends PropertyReference {
    public static final RechargeEventProperty INSTANCE;

    static {
        INSTANCE = new RechargeEventProperty();
    }

    @Override
    public final Object get(Object obj) {
        return ((WalletRechargePanelBodyState) obj).rechargeEvent;
    }

    public RechargeEventProperty() {
        super(WalletRechargePanelBodyState.class, "rechargeEvent", "getRechargeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
