/*
 * Immutable view state holding the current user's AI-me status, which is null when built with the
 * no-argument constructor.
 */
package app.ui;

public final class EditProfileAiMeState implements ViewState {
    public final CurrentUserAimeStatus currentUserAimeStatus;
    
    public EditProfileAiMeState() {
        this(null);
    }
    
    public EditProfileAiMeState(CurrentUserAimeStatus currentUserAimeStatus) {
        this.currentUserAimeStatus = currentUserAimeStatus;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditProfileAiMeState)) return false;
        EditProfileAiMeState that = (EditProfileAiMeState) other;
        // The status is compared by reference, so two states are equal only when they hold the
        // same status object or both hold null.
        return this.currentUserAimeStatus == that.currentUserAimeStatus;
    }
    
    @Override
    public int hashCode() {
        // A null status hashes to zero.
        return currentUserAimeStatus == null ? 0 : currentUserAimeStatus.hashCode();
    }
    
    @Override
    public String toString() {
        return StringBuilderCache.release(StringBuilderCache.obtain()
            .append("EditProfileAiMeState(currentUserAimeStatus=")
            .append(currentUserAimeStatus)
            .append(')'));
    }
}
