/*
 * Immutable view state holding one spinner flag; equality, hash and text form depend only on that
 * flag.
 */
package app.ui;

public final class ChatRoomLoadingSpinnerState implements ViewState {
    public final boolean showSpinner;

    /**
     * With no argument the flag starts false.
     */
    public ChatRoomLoadingSpinnerState() {
        this(false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatRoomLoadingSpinnerState)) {
            return false;
        }
        // Two instances with the same flag are equal and, through hashBoolean, hash alike.
        return this.showSpinner == ((ChatRoomLoadingSpinnerState) obj).showSpinner;
    }

    public final int hashCode() {
        return ViewUtils2.hashBoolean(this.showSpinner);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ChatRoomLoadingSpinnerState(showSpinner=").append(this.showSpinner).append(')'));
    }

    public ChatRoomLoadingSpinnerState(boolean showSpinner) {
        this.showSpinner = showSpinner;
    }
}
