/*
 * Immutable event whose flag is always true, because the only constructor sets it. Any two
 * instances therefore compare equal and share one hash.
 */
package app.ui;

public final class HintPipEvent {
    public final boolean clearPipActivity;

    public HintPipEvent() {
        this.clearPipActivity = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HintPipEvent)) {
            return false;
        }
        return this.clearPipActivity == ((HintPipEvent) other).clearPipActivity;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.clearPipActivity);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HintPipEvent(clearPipActivity=").append(this.clearPipActivity).append(')'));
    }
}
