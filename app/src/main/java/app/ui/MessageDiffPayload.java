/*
 * Immutable value object holding three flags, topUI, notes and background. All three are compared,
 * hashed and printed in that order. Equality needs every flag to match, so two payloads that
 * differ in any single flag are unequal.
 */
package app.ui;

public final class MessageDiffPayload {
    public final boolean topUI;
    public final boolean notes;
    public final boolean background;

    public MessageDiffPayload(boolean topUI, boolean notes, boolean background) {
        this.topUI = topUI;
        this.notes = notes;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDiffPayload)) {
            return false;
        }
        MessageDiffPayload messageDiffPayload = (MessageDiffPayload) obj;
        if (this.topUI != messageDiffPayload.topUI) {
            return false;
        }
        if (this.notes != messageDiffPayload.notes) {
            return false;
        }
        return this.background == messageDiffPayload.background;
    }

    @Override
    public final int hashCode() {
        // Folds the three flag hashes with 31 as ((topUI*31)+notes)*31+background. Each flag's
        // position affects the result, and equal payloads always hash alike.
        return (((ViewUtils5.hashBoolean(this.topUI) * 31) + ViewUtils5.hashBoolean(this.notes)) * 31) + ViewUtils5.hashBoolean(this.background);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The label reads DiffPayload, as in the two-flag payloads, so only the field names in the
        // text tell them apart.
        newBuilder.append("DiffPayload(topUI=");
        newBuilder.append(this.topUI);
        newBuilder.append(", notes=");
        newBuilder.append(this.notes);
        newBuilder.append(", background=");
        newBuilder.append(this.background);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }
}
