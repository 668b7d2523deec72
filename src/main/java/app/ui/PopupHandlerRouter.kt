/*
 * Routes product events to PopupCardCallback2 handlers stored in a map under string keys built
 * from a source and a handler id. register stores each callback under its own id and, when marked
 * default, also under id 0. dispatchProductEvent picks a source and id from the owner's card type,
 * then getHandler falls back to that source's id 0 entry.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

class PopupHandlerRouter(val owner: BasePinCardPresenter) : PopupCardCallback2 {
    val handlers by lazy<MutableMap<String, PopupCardCallback2>> {
        mutableMapOf()
    }

    companion object {
        // Handlers are keyed as "<source>_<id>"
        @JvmStatic
        fun keyOf(source: Int, type: Int): String {
            // For example, source 2 and id 1 give "2_1".
            return buildString {
                append(source)
                append('_')
                append(type)
            }
        }
    }

    override fun dispatchProductEvent(
        action: String,
        product: Product?,
        index: Int?
    ) {
        // Card type 2 asks for source 2 id 1; any other type, including a null cardVO, asks for
        // source 1 id 0. A missing handler drops the event silently.
        val factory = if (owner.cardVO?.cardType == 2) getHandler(2, 1) else getHandler(1, 0)
        factory?.dispatchProductEvent(action, product, index)
    }

    fun getHandler(source: Int, type: Int): PopupCardCallback2? {
        val handler = handlers[keyOf(source, type)]
        return  if (handler != null) {
            handler
        } else if (source != 2) {
            handlers[keyOf(source, 0)]
        } else {
            handlers[keyOf(source, 0)]
        }
    }

    fun register(source: Int, callback: PopupCardCallback2, isDefault: Boolean) {
        // A later registration under the same key replaces the earlier one.
        handlers[keyOf(source, callback.id())] = callback
        if (isDefault)
            handlers[keyOf(source, 0)] = callback
    }

    override fun id(): Int  = 0
}
