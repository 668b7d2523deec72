/*
 * Supplies the IM active-status API through pluggableSpi on each invocation. The result may be
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IMSaasActiveStatusApi

class IMSaasActiveStatusApiProvider : Function0<IMSaasActiveStatusApi?> {
    override fun invoke(): IMSaasActiveStatusApi? {
        return pluggableSpi(IMSaasActiveStatusApi::class.java)
    }
}
