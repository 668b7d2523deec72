/*
 * Bundles the list position, optional material item and edit model that every helper report reads.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class MixEditingMaterialMobParams(
    val position: Int,
    val item: MixEditingMaterialItem?,
    val editModel: VideoPublishEditModel,
    val effectModel: EffectModel? = null,
    val isEditorPro: Boolean = false
)
