/*
 * Singleton accessor that returns the isUserNull flag of a UserProfileState as a boxed Boolean.
 */
package app.ui;

public final class IsUserNullProperty extends PropertyAccessor {
    public static final IsUserNullProperty INSTANCE = new IsUserNullProperty();

    public final Object get(Object obj) {
        return Boolean.valueOf(((UserProfileState) obj).isUserNull);
    }

    public IsUserNullProperty() {
        super(UserProfileState.class, "isUserNull", "isUserNull()Z", 0);
    }
}
