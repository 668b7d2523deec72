/*
 * ActionMarker2 variant carrying an isDismissible flag that its only constructor sets to true, so
 * every instance equals every other and all share one hash. Equals, hashCode and toString compare,
 * hash and print just that flag.
 */
package app.ui;

public final class CombinedActionButtons implements ActionMarker2 {

    public final boolean isDismissible;

    public CombinedActionButtons() {
        this.isDismissible = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedActionButtons)) {
            return false;
        }
        return this.isDismissible == ((CombinedActionButtons) obj).isDismissible;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isDismissible);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("CombinedActionButtons(isDismissible=")
                .append(this.isDismissible)
                .append(')'));
    }
}
