/*
 * Passes view and a ProductWrapperLambda built from the assem and view to ViewClickUtils.bind,
 * with trace markers around the call.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem

/**
 * SearchVideoKeyFrameAssem 初始化监听时执行的协程体：给 view 绑定回调。
 */
fun KeyFrameInitListenerSuspend(view: View, assem: SearchVideoKeyFrameAssem) {
    TraceLogger.begin("SearchVideoKeyFrameAssem@1893.initListener\$3\$1")
    ViewClickUtils.bind(view, ProductWrapperLambda(assem, view, 43))
    TraceLogger.end("SearchVideoKeyFrameAssem@1893.initListener\$3\$1")
}
