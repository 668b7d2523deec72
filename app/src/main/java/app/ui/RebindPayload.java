/*
 * Immutable holder of three boolean flags with value semantics. Two instances are equal, hash
 * alike and print alike exactly when all three flags match, so they can be compared or used as
 * keys by content.
 */
package app.ui;

public final class RebindPayload {
    public final boolean rebindText;
    public final boolean rebindImage;
    public final boolean rebindSelected;

    /**
     * With no arguments, all three flags are true.
     */
    public RebindPayload() {
        this(true, true, true);
    }

    public RebindPayload(boolean rebindText, boolean rebindImage, boolean rebindSelected) {
        this.rebindText = rebindText;
        this.rebindImage = rebindImage;
        this.rebindSelected = rebindSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Subclasses cannot exist because the class is final, so this check alone settles the
        // type.
        if (!(other instanceof RebindPayload)) {
            return false;
        }
        RebindPayload that = (RebindPayload) other;
        if (this.rebindText != that.rebindText) {
            return false;
        }
        if (this.rebindImage != that.rebindImage) {
            return false;
        }
        return this.rebindSelected == that.rebindSelected;
    }

    @Override
    public final int hashCode() {
        // Folds the three flag hashes in field order with multiplier 31. This keeps it consistent
        // with equals, which compares the same three fields.
        return (((ViewUtils.hashBoolean(this.rebindText) * 31) + ViewUtils.hashBoolean(this.rebindImage)) * 31) + ViewUtils.hashBoolean(this.rebindSelected);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // The printed label is "Payload", e.g. Payload(rebindText=true, rebindImage=false,
        // rebindSelected=true).
        builder.append("Payload(");
        builder.append("rebindText=").append(this.rebindText);
        builder.append(", ");
        builder.append("rebindImage=").append(this.rebindImage);
        builder.append(", ");
        builder.append("rebindSelected=").append(this.rebindSelected);
        builder.append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
