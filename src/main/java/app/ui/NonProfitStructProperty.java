/*
 * Singleton accessor that returns the nonProfitStruct field of a UserProfileState unchanged.
 * Passing any other object type throws ClassCastException at the cast.
 */
package app.ui;

public final class NonProfitStructProperty extends PropertyAccessor {
    public static final NonProfitStructProperty INSTANCE = new NonProfitStructProperty();

    public final Object get(Object obj) {
        return ((UserProfileState) obj).nonProfitStruct;
    }

    public NonProfitStructProperty() {
        super(UserProfileState.class, "nonProfitStruct", "getNonProfitStruct()Lcom/ss/android/ugc/aweme/profile/model/ProfileNgoStruct;", 0);
    }
}
