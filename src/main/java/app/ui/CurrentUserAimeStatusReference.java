/*
 * Getter reference to the currentUserAimeStatus property of EditProfileAiMeState, shared as one
 * static instance.
 */
package app.ui;

public final class CurrentUserAimeStatusReference extends PropertyGetterReference {
    public static final CurrentUserAimeStatusReference INSTANCE = new CurrentUserAimeStatusReference();
    public CurrentUserAimeStatusReference() {
        super(EditProfileAiMeState.class, "currentUserAimeStatus", "getCurrentUserAimeStatus()Lcom/ss/android/ugc/aweme/aime/CurrentUserAimeStatus;", 0);
    }
    
    @Override
    public Object get(Object owner) {
        // Throws ClassCastException if the owner is not an EditProfileAiMeState.
        return ((EditProfileAiMeState) owner).currentUserAimeStatus;
    }
}
