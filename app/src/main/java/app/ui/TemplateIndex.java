/*
 * Immutable holder for a single int index, set once in the constructor.
 */
package app.ui;

public final class TemplateIndex {
    public final int index;
    public TemplateIndex(int index) { this.index = index; }
}
