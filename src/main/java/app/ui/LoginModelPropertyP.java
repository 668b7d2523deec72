/*
 * Singleton property reference whose get casts its argument to TouchPointDataState and returns its
 * loginModel field.
 */
package app.ui;

public final class LoginModelPropertyP extends PropertyReference {
    public static final LoginModelPropertyP INSTANCE = new LoginModelPropertyP();

    public LoginModelPropertyP() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
