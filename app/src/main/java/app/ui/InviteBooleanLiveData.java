/*
 * Writable boolean value holder whose starting value is Boolean.FALSE rather than null.
 */
package app.ui;

public final class InviteBooleanLiveData extends WritableValueHolder<Boolean> {
    public InviteBooleanLiveData() {
        super(Boolean.FALSE);
    }
}
