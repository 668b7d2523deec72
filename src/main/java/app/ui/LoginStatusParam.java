/*
 * Reports login_status as a boolean that getValue reads fresh from UserStatus2.isLoggedIn on every
 * call.
 */
package app.ui;

public final class LoginStatusParam extends BooleanValueRule {
    public static final LoginStatusParam INSTANCE = new LoginStatusParam();

    @Override
    public final boolean getValue() {
        UserStatus2.INSTANCE.getClass();
        return UserStatus2.isLoggedIn();
    }

    @Override
    public final String getName() {
        return "login_status";
    }
}
