/*
 * Kotlin property reference reading loginModel from a TouchPointDataState receiver; INSTANCE is an
 * eagerly built shared singleton, and get is overridable.
 */
package app.ui;

public final class LoginModelPropertyInstance extends PropertyReference {

    public static final LoginModelPropertyInstance INSTANCE = new LoginModelPropertyInstance();

    public LoginModelPropertyInstance() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }

}
