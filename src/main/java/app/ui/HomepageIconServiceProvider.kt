/*
 * Fetches HomepageIconServiceApi through pluggableSpi on each call; ScanQrCodeTabItem resolves it
 * lazily and must handle a null result.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class HomepageIconServiceProvider : () -> HomepageIconServiceApi? {
    override fun invoke(): HomepageIconServiceApi? {
        return pluggableSpi(HomepageIconServiceApi::class.java)
    }
}
