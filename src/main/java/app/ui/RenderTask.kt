package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO

/**
 * 渲染任务数据类
 * 封装渲染所需的所有信息
 */
data class RenderTask(
    val container: MuralInnerView<*, *>,
    val oldVO: MuralVO?,
    val newVO: MuralVO,
    val componentCache: RenderRegistry,
    val componentCallback: ComponentStyleProvider,
    val trackManager: TrackManager2,
    val renderListener: RenderEndCallback?
)
