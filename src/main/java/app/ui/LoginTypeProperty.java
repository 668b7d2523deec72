/*
 * Singleton accessor that returns the loginType of an IncentiveCommonState, the same field that
 * state uses in equals and hashCode.
 */
package app.ui;

public final class LoginTypeProperty extends PropertyAccessor {
    public static final LoginTypeProperty INSTANCE = new LoginTypeProperty();

    public final Object get(Object obj) {
        return ((IncentiveCommonState) obj).loginType;
    }

    public LoginTypeProperty() {
        super(IncentiveCommonState.class, "loginType", "getLoginType()Lcom/bytedance/touchpoint/api/LoginStateType;", 0);
    }
}
