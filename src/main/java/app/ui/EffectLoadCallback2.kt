/*
 * Download callback for one effect. Both outcomes clear LJLIIL; success sets LJJLIIIJLLLLLLLZ to
 * true and failure sets it to false, and each then runs its own callback. Start and progress
 * events are ignored.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult

class EffectLoadCallback2(
    val onSuccessCallback: () -> Unit,
    val adapter: EffectAdapter,
    val onFailCallback: () -> Unit,
    ) : LiveEffectCallback {
    override fun onDownloaded(effect: LiveEffect?) {
        effect?.LJJLIIIJLLLLLLLZ(true)
        effect?.LJLIIL(false)
        onSuccessCallback()
    }

    override fun onFail(effect: LiveEffect?, result: ExceptionResult?) {
        effect?.LJJLIIIJLLLLLLLZ(false)
        effect?.LJLIIL(false)
        // Failure also posts DownloadFailToast on the adapter's handler. A null effect still
        // reaches both callbacks.
        ViewUtils5.postRunnable(
            adapter.getHandler(), DownloadFailToast
        )
        onFailCallback()
    }

    override fun onProgress(
        effect: LiveEffect?,
        progress: Int,
        total: Long,
    ) {
    }

    override fun onStart(effect: LiveEffect?) {
    }
}
