/*
 * Reports new_registered_user as a UserLoginStatus string, checking login first and then whether
 * the user is new.
 */
package app.ui;

public final class NewRegisteredUserState extends StringValueRule {
    public static final NewRegisteredUserState INSTANCE = new NewRegisteredUserState();

    @Override
    public final String getValue() {
        UserStatus2.INSTANCE.getClass();
        // isNewUser is only consulted after login is confirmed, so a logged-out user always gives
        // NOT_LOGIN.
        return !UserStatus2.isLoggedIn() ? UserLoginStatus.NOT_LOGIN.getValue() : UserStatus2.isNewUser() ? UserLoginStatus.NEW_USER.getValue() : UserLoginStatus.NOT_NEW_USER.getValue();
    }

    @Override
    public final String getName() {
        return "new_registered_user";
    }
}
