/*
 * Suspending pass-through to the shared bitmap fetch, returning its result untyped.
 */
package app.ui

suspend fun AvatarBitmapFetch(url: String): Any? {
    return SocialAvatarEffectManager.fetchBitmap(url)
}
