/*
 * Singleton accessor that returns the loginModel field of a TouchPointDataState. An argument of
 * any other type fails the cast.
 */
package app.ui;

public final class LoginModelPropertyC extends PropertyAccessor {
    public static final LoginModelPropertyC INSTANCE = new LoginModelPropertyC();

    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }

    public LoginModelPropertyC() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }
}
