/*
 * Holds the IAwemeCoverManager, which is looked up through pluggableSpi on first access and then
 * reused, even when the lookup gave null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.service.IAwemeCoverManager

object AwemeCoverManagerHolder {
    private val coverManagerLazy: Lazy<IAwemeCoverManager?> = lazy {
        pluggableSpi(IAwemeCoverManager::class.java)
    }

    fun getCoverManager(): IAwemeCoverManager? = coverManagerLazy.value
}
