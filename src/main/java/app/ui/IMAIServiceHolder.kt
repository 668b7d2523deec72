package app.ui

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import kotlin.jvm.internal.AFwS184S0000000_10

object IMAIServiceHolder {
    val serviceLazy = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(97))

    fun getService(): IMAIServiceAPI = serviceLazy.getValue()
}
