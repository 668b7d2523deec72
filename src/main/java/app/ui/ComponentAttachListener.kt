/*
 * Carries everything ExposureSession.onAttach needs, captured at construction, so the callbacks
 * never read their View argument.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

// 将视图附加/分离窗口的事件转发给 host，分离后移除自身监听
internal class ComponentAttachListener(
    val host: ExposureSession,
    val owner: LifecycleOwner,
    val protocol: PriorityProtocolData2<out ComponentPriorityProtocol?>,
    val componentName: String,
    val tag: String,
    val enabled: Boolean,
    val attachedView: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        { "onViewAttachedToWindow tag=$tag, name=$componentName" }
        DisposableManager.checkPool()
        host.onAttach(owner, this.protocol, componentName, tag, enabled)
    }

    override fun onViewDetachedFromWindow(v: View) {
        { "onViewDetachedFromWindow tag=$tag, name=$componentName" }
        DisposableManager.checkPool()
        host.onDetach()
        // Because the listener unregisters on its first detach, a later reattach of the same view
        // does not reach host.onAttach unless a new listener is added.
        attachedView.removeOnAttachStateChangeListener(this)
    }
}
