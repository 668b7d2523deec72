/*
 * Reports new_registered_user as a string code taken from MigrationHelper.userType: 0 when not
 * logged in, 1 for a new user and 2 for an old user.
 */
package app.ui;

public final class NewRegisteredUserParam extends SingleValueRule {
    public static final NewRegisteredUserParam INSTANCE = new NewRegisteredUserParam();

    @Override
    public final String getValue() {
        MigrationHelper.INSTANCE.getClass();
        UserType userType = MigrationHelper.userType;
        switch (userType) {
            case UNLOGIN:
                return "0";
            case NEW_USER:
                return "1";
            case OLD_USER:
                return "2";
            // Any other UserType constant maps to "-1".
            default:
                return "-1";
        }
    }

    @Override
    public final String getName() {
        return "new_registered_user";
    }
}
