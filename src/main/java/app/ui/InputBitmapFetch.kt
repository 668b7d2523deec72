/*
 * Suspends on the same bitmap fetch as the avatar path, returning it untyped.
 */
package app.ui

suspend fun InputBitmapFetch(url: String): Any? {
    return SocialAvatarEffectManager.fetchBitmap(url)
}
