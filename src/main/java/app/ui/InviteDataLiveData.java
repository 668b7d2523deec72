/*
 * Writable value holder for CurrentUser2 values; no initial value is set here.
 */
package app.ui;

public final class InviteDataLiveData extends WritableValueHolder<CurrentUser2> {
}
