/*
 * Reports an effect download result to the preview component: success stores the effect and
 * rebinds the UI on the main thread, while failure hides the loading bar and may show a failure
 * toast.
 */
package app.ui

import android.os.Looper

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.services.ttep.IDownloadCallback
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

// 下载贴纸回调
class EffectDownloadCallback10(private val component: TTEPPreviewEffectLogicComponent) :
    IDownloadCallback {

    override fun onSuccess(effect: Effect?) {
        component.customStickerCategory?.effect = effect
        component.previewEffect = effect
        runOnMainThread { bindData(component) }
    }

    override fun onFail(category: Int, effect: String?, exception: Exception?) {
        runOnMainThread { dismissLoadingBar(component) }
        // Category 0 only dismisses the loading bar; any other value also shows a toast, e.g. "no
        // permission" selects R.string.ys and unknown text falls back to R.string.squ.
        if (category != 0) {
            val tips: Int = when (effect) {
                "exceed limit" -> R.string.iet
                "no permission" -> R.string.ys
                else -> R.string.squ
            }
            // The toast is posted 500 ms later through a handler on the main looper.
            postDelayed(500L, BPEAHandler(Looper.getMainLooper()), Runnable {
                showDownloadFailToast(component, tips)
            })
        }
    }

}
