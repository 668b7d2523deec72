package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle

/**
 * 组件 VO - 组合后的组件数据
 */
data class MuralComponentVO(
    // 位置 id
    val positionId: String,
    // 组件名称
    val name: String,
    val style: AbsMuralComponentStyle<*>?,
    val data: ComponentData3<*>?
)
