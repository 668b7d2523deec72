package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * ALS 组件参数
 */
internal data class AutoPickAlsComponentParams(
    /**
     * 组件构建器
     */
    val builder: ComponentRegistry.Builder,

    /**
     * 父 Scene
     */
    val parentScene: SceneHost.HOst,

    /**
     * 组件挂载使用的 slotId
     */
    val slotId: Int = R.id.dfk,

    /**
     * 默认可见性
     */
    val defaultVisibility: VisibilityMode,

    /**
     * 立即挂载
     */
    val attachOption: ComponentScope = ComponentScope.IMMEDIATE,

    /**
     * 不绑定 LiveData
     */
    val attachTiming: LiveDataSource<Boolean>? = null,

    val attachAllowTiming: LiveDataSource<Boolean>? = null
)
