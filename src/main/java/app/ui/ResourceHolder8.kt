/*
 * Routes kit lifecycle callbacks to a target chosen by type. With type 1, load errors, render and
 * page start each cast target to LynxGiftView and submit a task built from it to
 * ConnectionProvider. With type 0, context destruction casts target to PlayTogetherWidget and
 * clears its sparkContext. Every other pairing of type and callback falls back to KitLinkedNode,
 * so target is cast only for the type that owns that callback.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26

/**
 * target can be reassigned and is read afresh on each callback, so whatever it holds must match
 * the class the active handler casts to.
 */
class ResourceHolder8(
    var target: Any,
    val type: Int,
) : KitLinkedNode() {

    companion object {
        private fun dispatchRequest(holder: ResourceHolder8, view: KitView, url: String, error: LoadError) {
            val controller = holder.target as LynxGiftView
            ConnectionProvider.submit(AwS420S0200000_26(error, controller, 101))
        }

        private fun dispatchStart(holder: ResourceHolder8, view: KitView) {
            val controller = holder.target as LynxGiftView
            ConnectionProvider.submit(AwS553S0100000_26(controller, 661))
        }

        private fun dispatchEvent(holder: ResourceHolder8, view: KitView, url: String) {
            val controller = holder.target as LynxGiftView
            ConnectionProvider.submit(AwS553S0100000_26(controller, 662))
        }

        private fun dispatchDestroy(holder: ResourceHolder8, context: SparkContext) {
            val controller2 = holder.target as PlayTogetherWidget
            controller2.sparkContext = null
        }
    }

    override fun onLoadErrorInfo(view: KitView, url: String, error: LoadError) {
        // 1 - type is 0 only when type is 1. For example, type 0 gives 1 and type 2 gives -1, and
        // both take the superclass path here.
        when (1 - type) {
            0 -> dispatchRequest(this, view, url, error)
            else -> super.onLoadErrorInfo(view, url, error)
        }
    }

    override fun onRender(view: KitView) {
        when (1 - type) {
            0 -> dispatchStart(this, view)
            else -> super.onRender(view)
        }
    }

    override fun onPageStart(view: KitView, url: String) {
        when (1 - type) {
            0 -> dispatchEvent(this, view, url)
            else -> super.onPageStart(view, url)
        }
    }

    override fun onContextDestroy(context: SparkContext) {
        when (type) {
            0 -> dispatchDestroy(this, context)
            else -> super.onContextDestroy(context)
        }
    }
}
