/*
 * Property reference that reads the diamondQueryData field of a WalletRechargePanelBodyState; the
 * static initializer creates the single INSTANCE. get casts its argument, so any other receiver
 * type throws ClassCastException.
 */
package app.ui;

public final class DiamondQueryDataProperty extends PropertyReference {
    public static final DiamondQueryDataProperty INSTANCE;

    static {
        INSTANCE = new DiamondQueryDataProperty();
    }

    @Override
    public final Object get(Object obj) {
        return ((WalletRechargePanelBodyState) obj).diamondQueryData;
    }

    public DiamondQueryDataProperty() {
        super(WalletRechargePanelBodyState.class, "diamondQueryData", "getDiamondQueryData()Lcom/bytedance/android/live/wallet/model/recharge/DiamondQueryData;", 0);
    }
}
