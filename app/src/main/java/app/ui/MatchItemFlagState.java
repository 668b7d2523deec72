/*
 * Match item state that carries one boolean flag, fixed at construction.
 */
package app.ui;

public final class MatchItemFlagState extends MatchItemState {

    public final boolean isEnabled;

    public MatchItemFlagState(boolean flag) {
        this.isEnabled = flag;
    }
}
