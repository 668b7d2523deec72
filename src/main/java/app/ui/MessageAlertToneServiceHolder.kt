/*
 * Resolves the alert-tone service through pluggableSpi on the first getService call and caches the
 * result, even a null one, for later calls.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.push.api.alerttone.service.IMessageAlertToneService

/**
 * 延迟获取 [IMessageAlertToneService]。
 */
internal object MessageAlertToneServiceHolder {
    val serviceLazy: Lazy<IMessageAlertToneService?> =
        lazy {
            pluggableSpi(IMessageAlertToneService::class.java)
        }

    fun getService(): IMessageAlertToneService? = serviceLazy.value
}
