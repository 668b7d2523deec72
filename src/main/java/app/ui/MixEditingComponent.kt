/*
 * A component that exposes itself as the album AIGC API and supplies its injected DI container. On
 * destroy it clears the shared ExtractionTrace tag and cached result, then cancels the feature
 * extraction service if one is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService

/**
 * 混合编辑组件
 */
class MixEditingComponent(
    private val diContainer: DiContainer
) : BaseComponent2(), AlbumAIGCComponentApi, DiContainerOwner {

    override fun getApiComponent(): ComponentMarker {
        return getSelf()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    companion object

    fun getSelf(): AlbumAIGCComponentApi {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理混合编辑相关缓存状态
        ExtractionTrace.tag = ""
        ExtractionTrace.cachedResult = null
        // 取消特征提取服务中的任务
        pluggableSpi(IMixEditingFeatureExtractionService::class.java)?.cancel()
    }
}
