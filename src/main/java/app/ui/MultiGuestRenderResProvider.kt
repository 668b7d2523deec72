/*
 * preload starts a fetch of the layout effect named by LinkMicLayoutEffectResourceSetting, with
 * this object as the callback. onDownloaded then records the effect and its file path in two maps
 * keyed by resourceId. getLayoutRenderEffect looks the effect up by the resourceId the setting
 * returns at call time, so it yields null until that download has finished. One shared instance is
 * created lazily under a lock.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLayoutEffectResourceSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult

/**
 * 预加载布局渲染效果，并把下载好的效果按 resourceId 缓存。
 */
internal class MultiGuestRenderResProvider : RenderResProvider, LiveEffectCallback {

    /**
     * Both maps take nullable keys and values. A later download with the same resourceId
     * overwrites the earlier entry.
     */
    private val filePaths = mutableMapOf<String?, String?>()
    private val effects = mutableMapOf<String?, LiveEffect?>()

    fun preload() {
        LiveLogger.i("MultiGuestRenderResProvider", "preload")
        val panel = LinkMicLayoutEffectResourceSetting.getPanel()
        val resourceId = LinkMicLayoutEffectResourceSetting.getResourceId()
        ServiceLocator.getService(IEffectService::class.java).getLiveEffectDataProvider()
        EffectDataFetcher.fetch(panel, resourceId, this)
    }

    override fun getLayoutRenderEffect(): LiveEffect? {
        val resourceId = LinkMicLayoutEffectResourceSetting.getResourceId()
        LiveLogger.i("MultiGuestRenderResProvider", "getLayoutRenderEffect resourceId: $resourceId")
        return effects[resourceId]
    }

    // ── LiveEffectCallback ───────────────────────────────────────────────────────

    override fun onStart(effect: LiveEffect?) {
        LiveLogger.i("MultiGuestRenderResProvider", "Download Effect sticker?.id: ${effect?.effectId} onStart")
    }

    override fun onDownloaded(effect: LiveEffect?) {
        LiveLogger.i("MultiGuestRenderResProvider", "Download Effect sticker?.id: ${effect?.resourceId} onSuccess")
        effect?.let {
            filePaths[it.resourceId] = it.filePath
            effects[it.resourceId] = it
        }
    }

    /**
     * Failures are only logged and nothing is stored, so the lookup keeps returning null for that
     * resourceId.
     */
    override fun onFail(effect: LiveEffect?, e: ExceptionResult?) {
        LiveLogger.i("MultiGuestRenderResProvider", "Download Effect sticker?.id: ${effect?.effectId} onFail, e: $e")
    }

    override fun onProgress(effect: LiveEffect?, progress: Int, i: Long) {
    }

    companion object {
        val lazyInstance: Lazy<MultiGuestRenderResProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MultiGuestRenderResProvider()
        }
    }
}
