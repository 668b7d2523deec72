/*
 * Empty abstract base for the flag, idle, card and list item states.
 */
package app.ui;

public abstract class MatchItemState {

    public MatchItemState() {
    }
}
