/*
 * Routes Lynx view client callbacks per host, selected by `kind`. Kind 0 swallows most callbacks,
 * and for timing setup it runs the default handling and then hands the same map to the container's
 * callback. Kind 1 ignores two callbacks and binds the current view when binding is enabled. Kind
 * 2 turns callbacks into its host's error, event and report callbacks. Any callback a kind does
 * not list reaches the default client unchanged.
 */
package app.ui

import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxViewClient

/**
 * [LynxViewClient] shared by several hosts; [kind] tells which host [target] holds:
 * 0 a [SearchSparkContainer], 1 a [BaseLoader], 2 a [DynamicViewHost].
 * Calls a kind does not handle go to the default client.
 */
open class LynxViewEventClient(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : LynxViewClient() {

    /**
     * For kind 2 the error object is not forwarded, only a fixed code; each such callback has its
     * own code: LJIILIIL 1, LJFF 2, LJIJJLI 3, LJIL 4, LJJ 5.
     */
    final override fun LJFF(error: LynxError?) {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).errorCallback?.invoke(2)
            else -> super.LJFF(error)
        }
    }

    final override fun LJII() {
        when (kind) {
            1 -> Unit
            else -> super.LJII()
        }
    }

    final override fun LJIIIIZZ() {
        when (kind) {
            0 -> Unit
            else -> super.LJIIIIZZ()
        }
    }

    final override fun LJIIJ() {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).eventCallback?.invoke()
            else -> super.LJIIJ()
        }
    }

    final override fun LJIILIIL(data: String?) {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).errorCallback?.invoke(1)
            else -> super.LJIILIIL(data)
        }
    }

    final override fun LJIILJJIL() {
        when (kind) {
            1 -> {
                val holder = target as BaseLoader
                // Binding is skipped when disabled, when there is no current view, or when no
                // binder is set.
                if (holder.bindEnabled.value) {
                    val view = holder.currentView()
                    if (view != null) {
                        holder.viewBinder?.bindView(view)
                    }
                }
            }
            else -> super.LJIILJJIL()
        }
    }

    final override fun LJIJJLI(error: LynxError?) {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).errorCallback?.invoke(3)
            else -> super.LJIJJLI(error)
        }
    }

    final override fun LJIL(error: LynxError?) {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).errorCallback?.invoke(4)
            else -> super.LJIL(error)
        }
    }

    final override fun LJJ(error: LynxError?) {
        when (kind) {
            0 -> Unit
            2 -> (target as DynamicViewHost).errorCallback?.invoke(5)
            else -> super.LJJ(error)
        }
    }

    final override fun LJJI(events: Set<String>?) {
        when (kind) {
            0 -> Unit
            else -> super.LJJI(events)
        }
    }

    final override fun LJJIIZ(
        url: String?,
        template: Map<String?, Any?>?,
        extraInfo: Map<String?, Any?>?
    ) {
        when (kind) {
            // Kinds 0 and 1 drop the report entirely; kind 2 forwards the template and extra info
            // but not the url.
            0, 1 -> Unit
            2 -> (target as DynamicViewHost).reportCallback?.invoke(template, extraInfo)
            else -> super.LJJIIZ(url, template, extraInfo)
        }
    }

    final override fun onTimingSetup(timingInfo: Map<String, Any>?) {
        when (kind) {
            0 -> {
                // The default handling runs first, then the container callback gets the same,
                // possibly null, map.
                super.onTimingSetup(timingInfo)
                (target as SearchSparkContainer).timingSetupCallback?.invoke(timingInfo)
            }
            else -> super.onTimingSetup(timingInfo)
        }
    }
}
