/*
 * An immutable value pairing a show flag with an integer offset, where equality, hashing and the
 * text form all use both fields.
 */
package app.ui;

public final class GuideAnimationState {
    public final boolean shouldShow;
    public final int offset;

    /**
     * The no-argument form is the hidden state with offset 0.
     */
    public GuideAnimationState() {
        this(false, 0);
    }

    public GuideAnimationState(boolean shouldShow, int offset) {
        this.shouldShow = shouldShow;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideAnimationState)) {
            return false;
        }
        GuideAnimationState other = (GuideAnimationState) obj;
        // Both fields must match, so states that differ only in offset, such as (true, 0) and
        // (true, 4), are unequal.
        return this.shouldShow == other.shouldShow && this.offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31; for example, offset 5 gives
        // hashBoolean(shouldShow) * 31 + 5, so equal states always hash alike.
        return (ViewUtils5.hashBoolean(this.shouldShow) * 31) + this.offset;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain().append("GuideAnimationState(shouldShow=");
        builder.append(this.shouldShow);
        builder.append(", offset=");
        builder.append(this.offset);
        builder.append(')');
        return StringBuilderUtils.builderToString(builder);
    }
}
