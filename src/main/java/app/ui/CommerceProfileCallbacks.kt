package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS299S0300000_22

/**
 * Hooks a feed manager offers to the commerce profile.
 */
interface CommerceProfileCallbacks {
    fun onItemsChanged(list: List<out Aweme>)
    /**
     * The implementation passes both to the commerce listener it creates.
     */
    fun bindCallbacks(supplier: AwemeSupplier, action: AwS299S0300000_22)
}
