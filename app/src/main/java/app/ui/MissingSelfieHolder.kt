/*
 * Wraps data as a SocialAvatarState case; toString prints it as MissingSelfie(data=...).
 */
package app.ui

data class MissingSelfieHolder<T>(val data: T) : app.ui.SocialAvatarState<T> {
    override fun toString(): String = "MissingSelfie(data=$data)"
}
