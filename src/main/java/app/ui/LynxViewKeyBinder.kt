/*
 * When a page starts in a LynxView, stores the URL's ec_native_prefetch_key for that view in
 * LynxViewRegistry.viewKeys; other view types are ignored.
 */
package app.ui

import com.zenlafen.tasm.LynxView

class LynxViewKeyBinder : KitLinkedNode() {
    override fun onPageStart(kitView: KitView?, url: String?) {
        (kitView as? LynxView)?.let {
            val key = with(LynxViewRegistry) { url.reuseKey() }
            PrefetchOptConfig.warmUp()
            LynxViewRegistry.viewKeys[it] = key
        }
    }
}
