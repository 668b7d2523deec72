/*
 * An EffectState that carries a list of EffectParams and an Int type defaulting to 0.
 */
package app.ui

data class DownloadBeautyList(
    val beautyList: List<EffectParams>,
    val type: Int = 0
) : EffectState()
