package app.ui

import java.lang.ref.WeakReference

/**
 * @param showSource noticeboard 展示来源
 * @param noticeboardData noticeboard 数据
 * @param shouldUploadWhenClick send/发布 是否需要去上传数据
 * @param shouldReviewWhenUpload 上传完成后, 是否需要去审核
 */
data class NoticeBoardEditorInfo(
    val showSource: PreviewType,
    val noticeboardData: NoticeboardData?,
    val shouldUploadWhenClick: Boolean,
    val shouldReviewWhenUpload: Boolean,
    val noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?,
    val playTrafficData: PlayTrafficData?
)
