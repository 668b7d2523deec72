/*
 * Immutable EvaluationResult2 that holds a single disclaimer flag, with value equality so two
 * instances with the same flag compare equal and hash alike.
 */
package app.ui;

public final class OldModelState implements EvaluationResult2 {
    public final boolean isPeopleDisclaimer;

    public OldModelState(boolean isPeopleDisclaimer) {
        this.isPeopleDisclaimer = isPeopleDisclaimer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other type fails the instanceof check and is unequal; otherwise the flag
        // alone decides.
        return (obj instanceof OldModelState) && this.isPeopleDisclaimer == ((OldModelState) obj).isPeopleDisclaimer;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the flag, which keeps it consistent with equals.
        return ViewUtils2.hashBoolean(this.isPeopleDisclaimer);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("OldModel(isPeopleDisclaimer=").append(this.isPeopleDisclaimer).append(')'));
    }
}
