/*
 * Exposes RechargeState.initUserStatusCheckResult to PropertyAccessor, passing the owner class,
 * the property name and the getter descriptor that returns UserStatusCheckResult.
 */
package app.ui;

public final class InitUserStatusCheckResultAccessor extends PropertyAccessor {
    public static final InitUserStatusCheckResultAccessor INSTANCE = new InitUserStatusCheckResultAccessor();

    public InitUserStatusCheckResultAccessor() {
        super(RechargeState.class, "initUserStatusCheckResult", "getInitUserStatusCheckResult()Lcom/bytedance/pipo/ttpay/recharge/UserStatusCheckResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).initUserStatusCheckResult;
    }
}
