/*
 * Eager singleton reference to TouchPointDataState's loginModel; get casts the given object and
 * returns that field directly.
 */
package app.ui;

public final class LoginModelPropertyY extends PropertyReference {
    public static final LoginModelPropertyY INSTANCE = new LoginModelPropertyY();

    public LoginModelPropertyY() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
