/*
 * Property reference whose get reads loginModel from a TouchPointDataState receiver; the static
 * INSTANCE is its shared instance.
 */
package app.ui;

public final class LoginModelPropertyZ extends PropertyReference {
    public static final LoginModelPropertyZ INSTANCE = new LoginModelPropertyZ();

    public LoginModelPropertyZ() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
