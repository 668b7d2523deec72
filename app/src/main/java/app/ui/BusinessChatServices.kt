/*
 * Looks up the IIMBusinessChatService implementation through the pluggable SPI helpers. The
 * service field is resolved once, when the object initializes, and may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService

object BusinessChatServices {

    @JvmField
    val service: IIMBusinessChatService? = pluggableSpiForReal(IIMBusinessChatService::class.java)

    @JvmStatic
    fun getService(): IIMBusinessChatService {
        // Falls back to BusinessChatServiceImpl.DEFAULT, so callers always get a non-null service.
        return pluggableSpi(IIMBusinessChatService::class.java) ?: BusinessChatServiceImpl.DEFAULT
    }

    @JvmStatic
    fun getService(lookup: IIMBusinessChatService.Lookup): IIMBusinessChatService = getService()

}
