/*
 * Returns the AI content repository from the pluggable SPI lookup, or null when the locator has no
 * service or that service reports itself disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentRepository

/**
 * AlbumAiContentRepository 的简单 Provider
 */
object AlbumAiContentRepositoryProvider {
    @JvmStatic
    fun getAiContentRepository(): AlbumAiContentRepository? {
        if (AlbumAiContentServiceLocator.get()?.isEnable() != true) return null
        val service = pluggableSpi(AlbumAiContentRepository::class.java)
        return service
    }
}
