/*
 * Immutable inputs for one effect publish: effect name and directory, entry source, draft and
 * campaign ids, icon mode and list, and optional package and image-creator data.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData

data class AmeEffectPublishConfig(
    val oneIconMode: Boolean,
    val effectDir: String?,
    val uploadIconPath: String?,
    val effectName: String,
    val enterFrom: String,
    val effectHintKey: String?,
    val draftId: String,
    val publishData: EffectPackageDataWrapper?,
    val editImageEffectImgCreatorData: EditImageEffectImgCreatorData?,
    val campaignId: String,
    val campaignBindMethod: String?,
    val iconList: List<EditImage>
)
