/*
 * Routes coupon pop-card events to handlers keyed by card type and handler id, picking the key
 * from the card currently shown in the slot. Handlers live in a lazily created map, and the
 * constructor registers one handler for card type 3. Card type 2 looks up id 1, card type 3 looks
 * up id 0, and any other type, including a missing card, looks up card type 1 with id 0.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

class CouponCardDispatcher(isAuthor: Boolean, cardSlot: PopCardSlot) : CouponCardHandler {

    private val cardState: BasePopCardSlot<PopCardBaseView> = cardSlot

    /**
     * The constructor registers nothing for card types 1 or 2, so those lookups find nothing and
     * dispatch does nothing unless register is called from outside.
     */
    private val handlers: DeferredValue2<MutableMap<String, CouponCardHandler>> = LazyFactory2.lazy { mutableMapOf() }

    init {
        register(3, SurpriseVoucherPresenter(isAuthor, cardSlot), false)
    }

    override fun id(): Int = 0

    override fun dispatch(eventName: String, product: Product, popCardType: Int?) {
        // A null popupCard gives a null cardType, which goes to the else branch.
        val cardType = cardState.popupCard?.cardType
        when (cardType) {
            2 -> findHandler(2, 1)?.dispatch(eventName, product, popCardType)
            3 -> {
                val strategy = findHandler(3, 0)
                strategy?.dispatch(eventName, product, popCardType)
            }
            else -> {
                findHandler(1, 0)?.dispatch(eventName, product, popCardType)
            }
        }
    }

    /**
     * When default is set, the handler is also stored under id 0, replacing any earlier default
     * for that type. A later handler with the same key overwrites the earlier one.
     */
    fun register(cardType: Int, handler: CouponCardHandler, default: Boolean) {
        handlers.value[key(cardType, handler.id())] = handler
        if (default) {
            handlers.value[key(cardType, 0)] = handler
        }
    }

    // Falls back to the card type's default handler (id 0) when no exact match is registered.
    fun findHandler(cardType: Int, id: Int): CouponCardHandler? {
        val handler = handlers.value[key(cardType, id)]
        return handler ?: if (cardType == 2) {
            handlers.value[key(cardType, 0)]
        } else {
            handlers.value[key(cardType, 0)]
        }
    }

    private companion object {
        // Map key in the form "<cardType>_<handlerId>".
        fun key(cardType: Int, id: Int): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cardType).append('_').append(id))
    }
}
