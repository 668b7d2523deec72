/*
 * Kotlin PropertyReference for loginModel on TouchPointDataState; get returns the field after
 * casting, so a wrong receiver type throws.
 */
package app.ui;

public final class LoginModelPropertyX extends PropertyReference {
    public static final LoginModelPropertyX INSTANCE = new LoginModelPropertyX();

    public LoginModelPropertyX() {
        super(TouchPointDataState.class, "loginModel", "getLoginModel()Lcom/bytedance/touchpoint/api/LoginModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).loginModel;
    }
}
