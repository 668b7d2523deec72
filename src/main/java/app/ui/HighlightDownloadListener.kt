package app.ui

import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCellItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS57S1300000_22
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * 精彩片段下载回调：更新下载状态并上报事件；下载成功后在需要时先申请媒体读取权限再继续处理。
 */
class HighlightDownloadListener(
    val viewModel: HighlightsListViewModel,
    val activity: HostActivity,
    val item: HighlightCellItem,
) : DownloadListener2 {

    override fun onDownloadStart(downloadTaskId: Int?) {
        viewModel.downloadTaskId = downloadTaskId

        viewModel.setState(AFwS254S0000000_22.`get$arr$`(769))

        viewModel.sendEvent("download_start")
    }

    override fun onFailed(msg: String?) {
        viewModel.setState(AFwS254S0000000_22.`get$arr$`(770))

        val currentSystemTime = System.currentTimeMillis()
        val elapsedTimeMs = currentSystemTime - viewModel.lastUpdateTime

        val length = item.videoInfo?.length ?: 0L
        val fragmentId = item.videoInfo?.fragmentId ?: ""
        HighlightReporter.reportFailDownload(
            length,
            elapsedTimeMs,
            viewModel.sessionId,
            viewModel.roomId,
            fragmentId,
            "others",
            item.daInfo,
            viewModel.isEnabled,
        )

        viewModel.sendEvent("download_fail", elapsedTimeMs, msg)
    }

    override fun onProgress(info: DownloadInfo) {
        viewModel.setState(AwS584S0100000_22(info, 586))
    }

    override fun onSuccess(filePath: String) {
        val r = activity
        val poiActionLambda = AwS57S1300000_22(viewModel, item, r, filePath, 3)
        if (Build.VERSION.SDK_INT <= 33) {
            poiActionLambda.invoke(true)
            return
        }
        // 两项媒体读取权限都未授予时先申请，结果交给同一回调
        if (PermissionChecker7.checkPermission(r, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0 && PermissionChecker7.checkPermission(r, "android.permission.READ_MEDIA_VIDEO") != 0) {
            val permissions = arrayOf<String>("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            PermissionRequester7.requestPermissions(r, TokenCert.Companion.with("bpea-ecom_highlight_read_video"), permissions, PermRequestListener(poiActionLambda))
            return
        }
        poiActionLambda.invoke(true)
    }
}
