/*
 * Singleton accessor that returns the loginModel field of a TextLinkState. An argument of any
 * other type fails the cast.
 */
package app.ui;

public final class LoginModelProperty extends PropertyAccessor {
    public static final LoginModelProperty INSTANCE = new LoginModelProperty();

    public final Object get(Object obj) {
        return ((TextLinkState) obj).loginModel;
    }

    public LoginModelProperty() {
        super(TextLinkState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }
}
