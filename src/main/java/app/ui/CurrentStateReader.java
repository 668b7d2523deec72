/*
 * Property reference whose singleton reads currentState straight from an
 * EditProfileAITheaterState. Any object of another type passed to get fails the cast.
 */
package app.ui;

public final class CurrentStateReader extends PropertyAccessorReference {
    public static final CurrentStateReader INSTANCE = new CurrentStateReader();

    public CurrentStateReader() {
        super(EditProfileAITheaterState.class, "currentState", "getCurrentState()Lcom/ss/android/ugc/aweme/theater/common/AITheaterProfileState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditProfileAITheaterState) obj).currentState;
    }
}
