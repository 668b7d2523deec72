/*
 * Holds a ready value as one SocialAvatarState case, carrying data.
 */
package app.ui

data class Created<T>(val data: T) : app.ui.SocialAvatarState<T>
