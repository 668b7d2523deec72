/*
 * Carries one animation's values in final fields: either a lone target value, or start and end
 * keyframes with duration and easing.
 */
package app.ui;

public final class KeyframeValues<T> {
    public final T value;
    public final T start;
    public final T end;
    public final long duration;
    public final String easing;

    public KeyframeValues(T value, T start, T end, long duration, String easing) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.easing = easing;
    }
}
