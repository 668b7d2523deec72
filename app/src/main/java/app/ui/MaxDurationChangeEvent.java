/*
 * Immutable event that carries one long value and has a readable toString.
 */
package app.ui;

public final class MaxDurationChangeEvent {
    public final long value;

    public MaxDurationChangeEvent(long j) {
        this.value = j;
    }

    @Override
    public final String toString() {
        // Renders as MaxDurationChangeEvent{value=N}; for example, 1500 gives
        // MaxDurationChangeEvent{value=1500}.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MaxDurationChangeEvent{value=").append(this.value).append('}'));
    }
}
