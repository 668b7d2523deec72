/*
 * Reacts to the end of a publish on the bottom bar. A finished re-edit save is checked against its
 * response codes. Success marks the state, finishes the activity, shows a toast and caches the
 * current video. An error result or a publish failure marks the state as an error.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishBottomAssem

/**
 * 发布页底栏 assem 的 PublishCallback：
 * - 重新编辑保存：按 statusCode/bizErrorCode 更新 editPublishStatus 并提示，成功时缓存当前视频到 PendingCourseHolder
 * - 发布失败：editPublishStatus 置为失败并提示
 */
class PublishBottomCallback(val assem: PcsCoursePublishBottomAssem) : PublishCallbackBase() {
    override fun onFinish(cancel: PublishCancelInfo?, result: Any?, fail: PublishModel?) {
        // Any other cancel type, including null, changes nothing.
        when (cancel) {
            is EditPostSuccess -> {
                // Both codes must be zero: statusCode 0 with bizErrorCode 1 still counts as a
                // failed save.
                if (cancel.response.getStatusCode() != 0 || cancel.response.getBizErrorCode() != 0) {
                    assem.getReEditVm().setState { copy(editPublishStatus = LoadState.Error) }
                    runInBackground { showToast("保存失败") }
                    return
                }
                assem.getReEditVm().setState { copy(editPublishStatus = LoadState.Success) }
                runInBackground {
                    (assem.getActivity() as? Activity)?.finish()
                    showToast("作品保存成功，正在提交审核，审核通过后可再次提交编辑")
                }
                // Read after the Success update, so it holds the video of the state just saved.
                val video = (assem.getReEditVm().getState() as VideoReEditVMState).video
                PendingCourseHolder.video = video
            }
            is PublishFailure -> {
                // The failure model and result are not inspected; only the status changes.
                assem.getReEditVm().setState { copy(editPublishStatus = LoadState.Error) }
                runInBackground { showToast("作品发布失败") }
            }
        }
    }
}
