/*
 * Maps a notice view state onto the fragment's container. Three states make it visible, with
 * either a status panel or a reset, and one hides it. States are matched by equality, so any other
 * value leaves the container untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.open.container.NoticeBottomSheetDialogFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS592S0100000_30

/**
 * 通知底部弹窗状态监听器
 * 负责根据通知状态(Loading/Error/Idle/Loaded)更新UI
 *
 * @property fragment 通知底部弹窗容器Fragment
 */
class NoticeSheetStateListener(
    val fragment: NoticeBottomSheetDialogFragment
) : SelectionListener14 {

    override fun onSelected(notice: NoticeViewState2) {
        val container = fragment.container
        when {
            notice == LoadingNoticeState -> {
                ViewVisibility4.setVisibility(0, container)
                val status = StatusConfig()
                // The status title takes the resolved config's emptyMessage and the subtitle its
                // title, with the config looked up again for the fragment's biz on each line.
                status.title = FilterResolver.resolveFilter(fragment.containerParam.biz).emptyMessage
                status.subtitle = FilterResolver.resolveFilter(fragment.containerParam.biz).title
                val icon = IconDrawableBuilder()
                icon.iconRes = R.raw.icon_large_inbox
                icon.colorRes = R.attr.a0z
                status.variant = 0
                status.icon = icon
                container.setStatus(status)
            }

            notice == IdleNoticeState -> {
                ViewVisibility4.setVisibility(0, container)
                val status = StatusConfig()
                setupDefault(status)
                // Only this branch attaches a retry action, on top of the defaults from
                // setupDefault.
                status.retryAction = AwS592S0100000_30(fragment, 107)
                container.setStatus(status)
            }

            notice == ErrorNoticeState -> {
                ViewHider.hide(fragment.container)
            }

            notice == LoadedNoticeState -> {
                ViewVisibility4.setVisibility(0, container)
                container.reset()
            }
        }
    }
}
