/*
 * Holds two hint image URLs and the hint text for one publish-hint item.
 */
package app.ui

internal data class EffectPublishHintItemData(
    val hintImgUrlFirst: String,
    val hintImgUrlSecond: String,
    val hintContent: String,
)
