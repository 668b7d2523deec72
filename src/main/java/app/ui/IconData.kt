package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData

/**
 * Represents icon data with its path and processing requirements
 * icon 数据类，包含图标路径和是否需要应用特效等信息
 */
data class IconData(
    val path: String,
    val needApplyEffect: Boolean,
    val metaData: EditImageEffectImgCreatorData?
)
