package app.ui

import com.ss.android.ugc.aweme.im.common.model.ImChatNoticeModel

data class CommonChatNoticeVmState(
    val isLightThemeOn: Boolean,
    val templatePrepareEvent: OneShot<ChatNoticeType>?,
    val sceneEndEvent: OneShot<NoticePosition2>?,
    val imChatNotice: ImChatNoticeModel?
) : ViewState
