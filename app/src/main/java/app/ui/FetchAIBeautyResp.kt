/*
 * Carries an image URL and beauty parameter string as an EffectState.
 */
package app.ui

data class FetchAIBeautyResp(
    val imageUrl: String,
    val beautyParams: String,
): EffectState<Any>()
