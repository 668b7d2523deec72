/*
 * Lets business code remove the placeholder overlay tracked for a SceneHost5: dismiss routes the
 * work to the main thread, and dismissOverlay finds the host's OverlaySnapshot in overlays and
 * calls its dismiss.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.WeakHashMap

/**
 * 外部消除入口：业务主动调用，让占位层退场。
 *
 * 无 active overlay 时直接返回。
 */
object PlaceholderDismisser {
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun dismiss(host: SceneHost5) {
        // On the main looper the overlay is removed at once; from any other thread the same
        // dismissOverlay call is queued on mainHandler instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissOverlay(host)
        } else {
            ViewUtils5.postRunnable(
                mainHandler,
                Runnable { dismissOverlay(host) }
            )
        }
    }

    fun dismissOverlay(host: SceneHost5) {
        val overlay = PlaceholderDismisser.overlays[host]
        if (overlay == null) {
            // 仅构建消息文本，不输出。
            "[SAFPlaceholder] dismiss: no active overlay for ${host.javaClass.simpleName}"
            return
        }
        "[SAFPlaceholder] dismiss triggered by business for ${host.javaClass.simpleName}"
        overlay.dismiss()
    }

    // 以 WeakHashMap 持有 host 到 OverlaySnapshot 的映射：host 被回收后映射自动失效。
    val overlays = WeakHashMap<SceneHost5, OverlaySnapshot>()
}
