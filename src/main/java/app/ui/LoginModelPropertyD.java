/*
 * Singleton accessor that returns the loginModel field of a TouchPointDataState. An argument of
 * any other type fails the cast.
 */
package app.ui;

public final class LoginModelPropertyD extends PropertyAccessor {
    public static final LoginModelPropertyD INSTANCE = new LoginModelPropertyD();

    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }

    public LoginModelPropertyD() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }
}
