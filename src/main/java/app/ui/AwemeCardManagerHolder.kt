package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IAwemeCardManager

/**
 * Holder for the lazily resolved Aweme card manager.
 */
object AwemeCardManagerHolder {
    /**
     * Lazily resolved card manager instance.
     */
    val cardManagerLazy: Lazy<IAwemeCardManager?> = lazy {
        // Resolved once on first access. A null result is cached too, so later calls never retry
        // the lookup.
        pluggableSpiForReal(IAwemeCardManager::class.java)
    }

    /**
     * Gets the card manager instance.
     *
     * @return The IAwemeCardManager instance, or null if none is available
     */
    fun getCardManager(): IAwemeCardManager? {
        return cardManagerLazy.value
    }
}
