/*
 * Holder subclass typed to MultiGuestEventListener4, with no initial value of its own.
 */
package app.ui;

public final class AudienceState extends WritableValueHolder<MultiGuestEventListener4> {
}
