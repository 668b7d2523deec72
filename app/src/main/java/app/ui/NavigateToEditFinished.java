/*
 * Immutable event that holds a single removeAllRecordSegments flag and is compared, hashed and
 * printed by that flag alone.
 */
package app.ui;

public final class NavigateToEditFinished extends BaseEditNavigationEvent {
    public final boolean removeAllRecordSegments;

    /**
     * The no-argument form sets the flag to true.
     */
    public NavigateToEditFinished() {
        this(true);
    }

    public NavigateToEditFinished(boolean removeAllRecordSegments) {
        super();
        this.removeAllRecordSegments = removeAllRecordSegments;
    }

    public final boolean equals(Object object) {
        if (this == object)
            return true;
        // instanceof is also false for null, so equals(null) returns false before any cast.
        if (!(object instanceof NavigateToEditFinished))
            return false;
        NavigateToEditFinished event = (NavigateToEditFinished) object;
        return this.removeAllRecordSegments == event.removeAllRecordSegments;
    }

    public final int hashCode() {
        // The hash uses only the flag, matching equals, which compares only that field.
        return ViewUtils5.hashBoolean(this.removeAllRecordSegments);
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // The printed label is OnNavigateToEditFinished, for example
        // OnNavigateToEditFinished(removeAllRecordSegments=true).
        builder.append("OnNavigateToEditFinished(removeAllRecordSegments=").append(this.removeAllRecordSegments).append(')');
        return StringBuilderUtils.toText(builder);
    }
}
