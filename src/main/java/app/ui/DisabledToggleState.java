/*
 * A ToggleState fixed to false through its parent constructor, with no other members.
 */
package app.ui;

public final class DisabledToggleState extends ToggleState {
    public DisabledToggleState() {
        super(false);
    }
}
