/*
 * Holder subclass typed to GuestReviewState, with no initial value of its own.
 */
package app.ui;

public final class PollConfigState extends WritableValueHolder<GuestReviewState> {
}
