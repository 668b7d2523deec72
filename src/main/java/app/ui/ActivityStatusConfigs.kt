/*
 * Looks up the activity status config producer through pluggableSpi lazily; callers read
 * configProducer.value, which resolves once.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActivityStatusConfigProducer

object ActivityStatusConfigs {
    val configProducer =
        lazy { pluggableSpi(IActivityStatusConfigProducer::class.java) }
}
