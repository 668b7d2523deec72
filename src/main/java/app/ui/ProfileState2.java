/*
 * Holder subclass typed to FollowCardCache, with no initial value of its own.
 */
package app.ui;

public final class ProfileState2 extends WritableValueHolder<FollowCardCache> {
}
