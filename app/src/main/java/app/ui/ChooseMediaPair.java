/*
 * Immutable holder of a label and a boxed, possibly null count, both fixed at construction.
 */
package app.ui;

public final class ChooseMediaPair {
    public final String label;
    public final Integer count;

    public ChooseMediaPair(String label, Integer count) {
        this.label = label;
        this.count = count;
    }
}
