package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

public fun onGetResult(callback: (Boolean) -> Unit, result: Boolean) {
    TraceLogger.begin("IntelligentPopupHelper@68.onGetResult\$2")
    IntelligentPopupManager.releaseHost(AFwS189S0000000_13.`get$arr$`(191))
    callback.invoke(result)
    TraceLogger.end("IntelligentPopupHelper@68.onGetResult\$2")
  }
