/*
 * Supplies the homepage icon service on each call by looking it up through pluggableSpi; the
 * result may be null.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.functions.Function0

class HomeIconServiceProvider : Function0<HomepageIconServiceApi?> {
    override fun invoke(): HomepageIconServiceApi? {
        return pluggableSpi(HomepageIconServiceApi::class.java)
    }

}
