/*
 * Abstract UI state that bundles an optional Long and an optional Integer, a label, and enabled
 * and visible flags, all final after construction.
 */
package app.ui;

public abstract class OptionalInfo implements UiState {
    /**
     * Boxed, so it can be null, like count.
     */
    public final Long longValue;
    public final String label;
    public final Integer count;
    public final boolean enabled;
    public final boolean visible;

    public OptionalInfo(Long longValue, String label, Integer count, boolean enabled, boolean visible) {
        this.longValue = longValue;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
    }
}
