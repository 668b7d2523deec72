/*
 * Property reference to TouchPointDataState.loginModel; get casts the receiver and returns the
 * field, throwing ClassCastException for other types.
 */
package app.ui;

public final class LoginModelPropertyFirst extends PropertyReference {
    public static final LoginModelPropertyFirst INSTANCE = new LoginModelPropertyFirst();

    public LoginModelPropertyFirst() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
