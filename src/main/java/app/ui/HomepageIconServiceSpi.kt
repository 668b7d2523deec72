/*
 * Invoking this function object looks up and returns the pluggable HomepageIconServiceApi
 * implementation, typed as Any?.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class HomepageIconServiceSpi : Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(HomepageIconServiceApi::class.java)
    }
}
