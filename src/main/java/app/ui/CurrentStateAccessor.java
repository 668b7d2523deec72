/*
 * Property reference to EditProfileAITheaterState.currentState. Its singleton reads the field
 * directly from the object passed to get, which must be of that type.
 */
package app.ui;

public final class CurrentStateAccessor extends PropertyAccessorReference {
    public static final CurrentStateAccessor INSTANCE = new CurrentStateAccessor();

    public CurrentStateAccessor() {
        super(EditProfileAITheaterState.class, "currentState", "getCurrentState()Lcom/ss/android/ugc/aweme/theater/common/AITheaterProfileState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditProfileAITheaterState) obj).currentState;
    }
}
