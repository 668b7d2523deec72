/*
 * Reads RechargeState.initUserDisplayInfo for PropertyAccessor, which is given the owner class,
 * the property name and the getter descriptor; INSTANCE is the shared instance.
 */
package app.ui;

public final class InitUserDisplayInfoAccessor extends PropertyAccessor {
    public static final InitUserDisplayInfoAccessor INSTANCE = new InitUserDisplayInfoAccessor();

    public InitUserDisplayInfoAccessor() {
        super(RechargeState.class, "initUserDisplayInfo", "getInitUserDisplayInfo()Lcom/bytedance/pipo/ttpay/recharge/network/UserDisplayInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).initUserDisplayInfo;
    }
}
