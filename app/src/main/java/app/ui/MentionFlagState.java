/*
 * Holds one mutable mentioned flag, false until a caller sets it.
 */
package app.ui;

public final class MentionFlagState {
    public boolean mentioned;
}
