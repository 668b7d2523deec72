/*
 * A LeafEvent carrying one integer code, fixed at construction.
 */
package app.ui;

public final class LeafCodeEvent extends LeafEvent {
    public final int code;

    public LeafCodeEvent(int code) {
        this.code = code;
    }
}
