/*
 * Data-channel key holding an integer invite count that starts at 0.
 */
package app.ui;

public final class InviteCountKey extends WritableValueHolder<Integer> {
    public InviteCountKey() {
        super(0);
    }
}
