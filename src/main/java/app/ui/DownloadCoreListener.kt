package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS107S1000000_29
import kotlin.jvm.internal.AwS171S1100000_29

class DownloadCoreListener(
    private val targetFile: LocalFile,
    private val activity: Activity,
    private val context: Context,
    private val taskPath: String
) : AbsDownloadListener() {
    /**
     * 下载成功
     */
    override fun onSuccessed(downloadInfo: DownloadInfo?) {
        // 拿到下载的文件
        val filePath = downloadInfo?.targetFilePath
        if (filePath == null || filePath.isEmpty()) {
            MainThreadUtils3.runOnMainThread(AwS107S1000000_29(taskPath, 7))
            return
        }
        try {
            FileUtils4.copy(filePath, targetFile.toString())
            GuidanceLottieCache.prepareGuidance(activity, context)
            FileUtils4.deleteFile(taskPath)
        } catch (e: Exception) {
            MainThreadUtils3.runOnMainThread(AFwS210S0000000_29.`get$arr$`(349))
        }
    }

    override fun onFailed(downloadInfo: DownloadInfo?, e: BaseException?) {
        MainThreadUtils3.runOnMainThread(AwS171S1100000_29(taskPath, e, 6))
    }

}
