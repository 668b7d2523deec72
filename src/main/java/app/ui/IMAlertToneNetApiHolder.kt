/*
 * Creates the alert-tone network API once, on first access of this object, from a pluggable
 * Retrofit factory for ApiUrls2.host. It stays null if no factory exists.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.push.impl.alerttone.net.IMAlertToneNetAPI

/**
 * 通过 [IRetrofitFactory] 创建的 [IMAlertToneNetAPI]；没有实现时为 null。
 */
internal object IMAlertToneNetApiHolder {
    val api: IMAlertToneNetAPI? =
        pluggableSpi(IRetrofitFactory::class.java)
            ?.createRetrofit(ApiUrls2.host)
            ?.create(IMAlertToneNetAPI::class.java)
}
