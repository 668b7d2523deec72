/*
 * Property reference to TouchPointDataState.loginModel, exposed through a static INSTANCE; get
 * reads the field from a cast receiver.
 */
package app.ui;

public final class LoginModelPropertyR extends PropertyReference {
    public static final LoginModelPropertyR INSTANCE = new LoginModelPropertyR();

    public LoginModelPropertyR() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
