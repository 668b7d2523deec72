/*
 * Immutable value holding a level, a text and three flags, all set once by the constructor.
 * Equality is by reference, since equals is not overridden.
 */
package app.ui;

public final class StateFlags {
    public final int level;
    public final String text;
    public final boolean isVisible;
    public final boolean isHighlighted;
    public final boolean pinned;

    public StateFlags(int level, String text, boolean isVisible, boolean isHighlighted, boolean pinned) {
        this.level = level;
        this.text = text;
        this.isVisible = isVisible;
        this.isHighlighted = isHighlighted;
        this.pinned = pinned;
    }
}
