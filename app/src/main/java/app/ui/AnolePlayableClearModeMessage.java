/*
 * Immutable message carrying one clear-mode flag. Equality, hash and text form all depend on that
 * single field, so two messages with the same flag compare equal and hash alike.
 */
package app.ui;

public final class AnolePlayableClearModeMessage {
    public final boolean inClearMode;

    public AnolePlayableClearModeMessage(boolean inClearMode) {
        this.inClearMode = inClearMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check matches exactly this type and equality
        // stays symmetric.
        if (!(obj instanceof AnolePlayableClearModeMessage)) {
            return false;
        }
        return this.inClearMode == ((AnolePlayableClearModeMessage) obj).inClearMode;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.inClearMode);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AnolePlayableClearModeMessage(inClearMode=").append(this.inClearMode).append(')'));
    }
}
