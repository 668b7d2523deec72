/*
 * Mutable label holder; the no-argument constructor always throws, unlike LabelHolder(int).
 */
package app.ui;

public final class LabelHolder {
    public String label;

    public LabelHolder() {
        throw null;
    }

    public LabelHolder(int i) {
    }
}
