/*
 * Immutable view state holding one flag for whether the photo display view shows; equality, hash
 * and text form depend only on it.
 */
package app.ui;

public final class TakoPhotoDisplayViewState implements ViewState {
    public final boolean isPhotoDisplayViewShowing;

    /**
     * With no argument the flag starts false.
     */
    public TakoPhotoDisplayViewState() {
        this(false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakoPhotoDisplayViewState)) {
            return false;
        }
        // Two instances with the same flag are equal and, through hashBoolean, hash alike.
        return this.isPhotoDisplayViewShowing == ((TakoPhotoDisplayViewState) obj).isPhotoDisplayViewShowing;
    }

    public final int hashCode() {
        return ViewUtils2.hashBoolean(this.isPhotoDisplayViewShowing);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("TakoPhotoDisplayViewState(isPhotoDisplayViewShowing=").append(this.isPhotoDisplayViewShowing).append(')'));
    }

    public TakoPhotoDisplayViewState(boolean isPhotoDisplayViewShowing) {
        this.isPhotoDisplayViewShowing = isPhotoDisplayViewShowing;
    }
}
