/*
 * Adds a share-panel header row for creating a new group to share a post into. createHeaderConfig
 * builds the row's icon, texts and arrow. onShow logs the display event once per instance.
 * onContentReady tags the config's share package with the chat context's open-platform parameters,
 * closes the panel, hands the package to the IM share service and logs a click event.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.share.IInternalShareMethodBridge
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class CreateGroupShareHeader(
    chatContext: BaseInviteTemplate,
    config: CreateGroupShareHeaderConfig
) : GroupHeaderController<CreateGroupShareHeaderConfig>(chatContext, config) {

    /**
     * Set after the first display event, so onShow reports at most once per controller instance.
     */
    private var hasShown = false

    private val enterFrom by lazy {
        // Keeps the part of the tag before the first underscore, so tag "chat_list" gives "chat";
        // a tag with no underscore is used whole.
        params.tag.substringBefore("_")
    }

    private val selector by lazy { maskCallbacks }

    private val sharePackage: BaseSharePackage? = config.sharePackage

    override fun onContentReady() {
        super.onContentReady()
        val currentSelector = selector ?: return
        // Continues only when the current page's items are null or empty; a non-empty list ends
        // the call here, after the parent's onContentReady has already run.
        if (selector?.currentPage?.items?.isEmpty() == false) {
            return
        }
        val commonParams = chatContext.getCommonParams()
        // A config without a share package gives a row whose click does nothing beyond the
        // parent's work.
        if (sharePackage == null) {
            return
        }

        // These three extras carry the chat context's business line, scene and source inside the
        // share package before it is passed on.
        sharePackage.extras.putString("open_platform_biz_line", commonParams.bizLine)
        sharePackage.extras.putString("open_platform_biz_scene", commonParams.bizScene)
        sharePackage.extras.putString("open_platform_source", commonParams.source)

        // The panel is closed before the share service is given the package.
        maskCallbacks?.closePanel(PanelCloseAction.DEFAULT, null)

        IMShareService.DEFAULT.getService()?.share(chatContext.factory.context, sharePackage)

        // 群分享面板：新建群聊 点击行为
        val sharePanelGroupItems = currentSelector.currentPage?.items ?: emptyList()

        // Only reported while the selector list is empty
        if (sharePanelGroupItems.isEmpty()) {
            IInternalShareMethodBridge.DEFAULT.getBridge()?.sendEvent(
                "click_create_new_group_chat",
                mapOf(
                    "enter_from" to enterFrom,
                    "enter_method" to "create_group_to_share_post",
                    "position" to "list"
                )
            )
        }
    }

    override fun onShow() {
        if (hasShown) {
            return
        }
        // 群分享面板：新建群聊 点展示
        IInternalShareMethodBridge.DEFAULT.getBridge()?.sendEvent(
            "show_create_new_group_chat",
            mapOf(
                "enter_from" to enterFrom,
                "enter_method" to "create_group_to_share_post",
                "position" to "list"
            )
        )
        hasShown = true
    }

    override fun createHeaderConfig(context: Context): HeaderItem {
        val leftIcon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_plus_person_fill
            width = 24.dp.toIntPx()
            height = 24.dp.toIntPx()
            tintColorRes = R.attr.a0t
        }.build(context)
        // A 48dp background with a 24dp corner radius is a circle behind the 24dp icon.
        val leftBg = GradientDrawableBuilder().apply {
            width = 48.dp.toIntPx()
            height = 48.dp.toIntPx()
            colorRes = R.attr.zc
            cornerRadius = 24.dp
        }.build(context)
        val resIcon = leftIcon.combine(leftBg)
        val resArrow = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_chevron_right_offset_ltr
            tintColorRes = R.attr.a0u
        }.build(context)
        val title = context.getString(R.string.ji6)
        val subtitle = context.getString(R.string.ji5)
        // Arguments go id, icon, title, subtitle, arrow, then visible before enable; the id
        // matches the one given in CreateGroupShareHeaderConfig.
        return HeaderItem(
            "id_header_create_group_to_share",
            resIcon,
            title,
            subtitle,
            resArrow,
            config.defaultVisible,
            config.defaultEnable,
        )
    }
}
