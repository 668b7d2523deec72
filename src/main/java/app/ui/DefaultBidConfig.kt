/*
 * Builds the fallback config under bid hybridkit_default_bid from the handlers BridgeRegistry4
 * collected and the host API's IDL bridge classes, or an empty list when no host API is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

// 默认的config 复用输入输出全局注册的桥方法
class DefaultBidConfig : BidConfig() {
    init {
        bid = "hybridkit_default_bid"
        methodList = BridgeRegistry4.bridgeList
        // 复制宿主提供的IDL桥列表
        val api = ISparkHostApi::class.java.pluggableSpi()
        val idlClasses = ListUtils.toList(ArrayList(api?.LLFII() ?: emptyList()))
        api?.LLILLL { idlClasses }
        idlList = idlClasses
    }

}
