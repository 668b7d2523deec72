/*
 * Handles the PERMISSION_OFF chat notice with the inflated MessagePermissionView. shouldShow lets
 * it through in debug mode or in single chats. createView fills the view's texts only for the
 * sender_permission_off code, choosing one of two string sets by whether the compliance provider
 * reports enabled. dismissView hides the view, applies a privacy setting and dismisses it.
 */
package app.ui

import app.lambda.ExtraClickListener
import app.lambda.ViewClickListener
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.tiktok.lite.R

class PermissionOffNotice(
    parent: ViewGroup,
    val siteMeta: SessionInfo
) : BaseSectionItem(ChatNoticeType.PERMISSION_OFF, parent, R.layout.cty) {

    override fun dismissView() {
        // A null contentView makes dismissal do nothing, and a view of another type throws on the
        // cast.
        val view = contentView as MessagePermissionView? ?: return
        view.setVisibilityOf(8)
        // Dismissing applies the dm_setting_friends privacy setting before the view's own dismiss
        // runs.
        view.privacySettings.applyPrivacySetting("dm_setting_friends")
        view.dismiss()
    }

    /**
     * Debug mode shows the notice for any chat; otherwise only single chats qualify.
     */
    override suspend fun shouldShow(f: ChatNoticeTaskWrapper): Boolean =
        noticeConfig.isDebugMode() || siteMeta.isSingleChat()

    override fun createView(f: ChatNoticeTaskWrapper): Any? {
        // Any wrapper that is not a NoticeDismissInfo throws here, and a null contentView returns
        // null so nothing is shown.
        val task = f as NoticeDismissInfo
        val view = contentView as MessagePermissionView? ?: return null

        // Other codes keep the layout's own texts but still send the enter event and become
        // visible below.
        if (task.notice.noticeCode == "sender_permission_off") {
            val compliance = ComplianceServiceHolder.provider.value
            // Comparing with true treats a null provider like a disabled one, so it takes the else
            // branch.
            if (compliance?.isEnabled() == true) {
                // The nullable casts skip any missing view in this branch.
                val title = view.findViewById(R.id.xdb) as TuxTextView?
                title?.setText(title.context?.getString(R.string.m_x))
                title?.setTuxFont(23)
                title?.applyPadding(
                    top = toPx(toDp(24)),
                    bottom = toPx(toDp(12))
                )
                val subtitle = view.findViewById(R.id.vv5) as TuxTextView?
                subtitle?.setText(subtitle.context?.getString(R.string.m_u))
                subtitle?.setTuxFont(41)
                subtitle?.applyPadding(
                    bottom = toPx(toDp(27))
                )
                val button = view.findViewById(R.id.u7u) as TuxTextView?
                if (button != null) {
                    button.setVisibilityOf(0)
                    button.setText(button.context?.getString(R.string.m_v))
                    button.applyPadding(
                        bottom = toPx(toDp(35)),
                        start = toPx(toDp(8)),
                        end = toPx(toDp(8))
                    )
                    button.setTextColorRes(R.attr.a0x)
                    button.setClickListener(ViewClickListener(button, 72))
                }
            } else {
                // Here title and subtitle are cast non-null, so a layout missing either id throws.
                val title = view.findViewById(R.id.xdb) as TextView
                title.setText(view.context.getString(R.string.gb0))
                val subtitle = view.findViewById(R.id.vv5) as TextView
                subtitle.setText(view.context.getString(R.string.gay))
                val button = view.findViewById(R.id.u7u) as TuxTextView?
                button?.setVisibilityOf(0)
                // This listener takes both the container view and the button, unlike the
                // compliance branch.
                button?.setClickListener(ExtraClickListener(view, button, 29))
            }
        }

        // This runs for every code that reaches this point, before the view becomes visible.
        view.sendEnterEvent("show_chat_page_banner")
        view.setVisibilityOf(0)
        return view
    }
}
