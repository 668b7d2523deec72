/*
 * Immutable bundle of mix-editing options: prop and effect ids, material type, whether the item
 * came from a recommendation, how it was selected, and a reporting flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType

data class MixEditingCommonParams(
    // 是否是特效道具
    val isPropEffect: Boolean = false,
    // 道具id
    val propId: String = "",
    // 特效id
    val effectId: String = "",
    val materialType: MixEditingMaterialType = MixEditingMaterialType.UNKNOWN_TYPE,
    val fromRecommend: Boolean = true,
    val itemSelectMethod: SelectMethodType = SelectMethodType.UNSELECT,
    val insertedReportAsMixMaterial: Boolean = false
)
