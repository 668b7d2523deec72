/*
 * Generic marker interface without methods, implemented by EmptyListState, LoadingAvatarState and
 * NullListState.
 */
package app.ui;

public interface SocialAvatarState<T> {
}
