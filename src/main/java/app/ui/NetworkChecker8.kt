package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import kotlin.jvm.internal.AFwS191S0000000_15

// 类
object NetworkChecker8 {
    // 属性
    val networkStateService = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(232))
    // 办法
    fun isNetworkUsable(context: Context?): Boolean {
        val context = context ?: return false
        if (!NetworkUtils7.isNetworkAvailable(context)) {
            return false
        }
        return !(networkStateService.getValue() as INetworkStateService).isFakeNetwork()
    }

    fun isNetworkUsableDefault(): Boolean {
        return isNetworkUsable(ViewUtils5.toContext(ServiceLocator30.applicationContext))
    }

    fun isNetworkStrong(context: Context?): Boolean {
        val context = context ?: return false
        if (!NetworkUtils7.isNetworkAvailable(context) || (networkStateService.getValue() as INetworkStateService).isFakeNetwork()) {
            return false
        }
        return !(networkStateService.getValue() as INetworkStateService).isWeakNetwork()
    }

    fun isNetworkStrongDefault(): Boolean {
        return isNetworkStrong(ViewUtils5.toContext(ServiceLocator30.applicationContext))
    }
}
