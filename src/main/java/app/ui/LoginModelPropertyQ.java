/*
 * Reference to the loginModel property of TouchPointDataState; get fails with ClassCastException
 * on receivers of any other type.
 */
package app.ui;

public final class LoginModelPropertyQ extends PropertyReference {
    public static final LoginModelPropertyQ INSTANCE = new LoginModelPropertyQ();

    public LoginModelPropertyQ() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
