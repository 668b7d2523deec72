/*
 * When the event name is "ec_cart_refresh", parses the payload once and passes the same parsed
 * event to each refresh listener held by the cart service.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService
import com.ss.android.ugc.aweme.ecommerce.model.CartRefreshEvent

class CartRefreshEventListener(
    private val cartService: CartService,
) : EventListener15 {
    /**
     * Synchronized on this listener, so concurrent deliveries run the listener loop one at a time.
     */
    @Synchronized
    override fun onEvent(eventName: String, payload: String) {
        if (eventName != "ec_cart_refresh") return
        val event = CartRefreshEventParser.parseCartRefreshEvent(payload)
        for (function in cartService.refreshListeners) {
            function.invoke(event)
        }
    }
}
