/*
 * The success result of a publish. `mobileEffect` is null when the follow-up fetch failed.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect

data class PublishSuccess(
    val name: String,
    val effectId: String,
    val iconPath: List<EffectIconItem>,
    val draftId: String?,
    val mobileEffect: MobileEffect?,
): EffectUpdateResult()
