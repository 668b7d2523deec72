package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle

/**
 * 相关直播的请求与跳转
 */
interface RelatedLiveHelper {

    /**
     * 请求相关直播数据
     * @param enterParams 进入参数
     * @param enterSource 进入源
     * @param subEnterSource 子进入源
     * @param isInitial 是否为刷新请求（否则为加载更多）
     * @param requestCallback 请求回调
     */
    fun fetchRelatedLive(
        enterParams: Map<String, String?>?,
        enterSource: String,
        subEnterSource: String?,
        isInitial: Boolean,
        requestCallback: RequestCallback,
    )

    /**
     * 打开相关直播
     * @param lifecycle 生命周期
     * @param context 启动的Context
     * @param awemeInfo 视频Info
     * @param feedResult 内容数据
     */
    fun openRelatedLive(
        lifecycle: Lifecycle,
        context: Context,
        awemeInfo: VideoInfo,
        feedResult: FeedResult,
    )
}
