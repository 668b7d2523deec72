/*
 * Provides a header row that starts creating a fan group. createHeaderConfig draws the row, taking
 * title and subtitle from the entrance config when present and from local strings otherwise.
 * onShow and onContentReady each send an event and launch a background report: the show pair once
 * per instance, the click pair on every call. onContentReady then opens the group invite flow for
 * a public fan group. onAttach and onDetach make paired EventBus calls with this instance, and
 * onCloseSelectorEvent closes the panel.
 */
package app.ui

import X._17Cb
import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.exp.EntranceHeaderConfig
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class CreatorGroupHeader2(
    chatContext: BaseInviteTemplate,
    config: CreateFanGroupHeaderConfig
) : GroupHeaderController<CreateFanGroupHeaderConfig>(chatContext, config) {

    /**
     * When false, the row has no left icon and no subtitle, only the title and the arrow.
     */
    private val withIcon = config.withIcon
    private val enterFrom by lazy { params.tag.substringBefore("_") }

    override fun createHeaderConfig(context: Context): HeaderItem {
        val groupChatCreationConfig = GroupChatCreationConfigs.getImGroupChatCreationConfig()
        // Looked up by the fan-group type value; a null result makes the title and subtitle fall
        // back to string resources.
        val entranceConfig: EntranceHeaderConfig? =
            GroupChatCreationConfigs.getEntranceConfig(GroupType2.FAN_GROUP.value)

        var resIcon: LayerDrawable? = null
        var subText: String? = null
        if (withIcon) {
            val leftIcon = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_bubbles_star_fill
                width = 24.dp.toIntPx()
                height = 24.dp.toIntPx()
                tintColorRes = R.attr.a0t
            }.build(context)
            val leftBg = GradientDrawableBuilder().apply {
                width = 48.dp.toIntPx()
                height = 48.dp.toIntPx()
                colorRes = R.attr.zc
                cornerRadius = 24.dp
            }.build(context)
            resIcon = leftIcon.combine(leftBg)
            // The subtitle is only set inside this branch, so an entrance-config subtitle is not
            // shown when withIcon is false.
            subText = entranceConfig?.subtitle ?: context.getString(R.string.iqy)
        }
        val resArrow = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_chevron_right_offset_ltr
            tintColorRes = R.attr.a0u
        }.build(context)

        val text = entranceConfig?.title ?: context.getString(R.string.fx3)
        val defaultEnable = config.defaultEnable
        val defaultVisible = config.defaultVisible

        return HeaderItem(
            "id_header_create_fan_group",
            resIcon,
            text,
            subText,
            resArrow,
            defaultVisible,
            defaultEnable
        )
    }

    /**
     * Paired with onDetach, which makes the matching LJJI call on EventBus.LIZLLL() with this same
     * instance.
     */
    override fun onAttach() {
        EventBus.LIZLLL().LJIJJ(this)
    }

    override fun onDetach() {
        EventBus.LIZLLL().LJJI(this)
    }

    @_17Cb(threadMode = ThreadMode.MAIN)
    fun onCloseSelectorEvent(event: CloseSelectorEvent) {
        maskCallbacks?.closePanel(PanelCloseAction.DEFAULT, null)
    }

    private var hasShown = false

    override fun onShow() {
        if (!hasShown) {
            ServiceRegistry.getEventSender().dispatchEvent(
                "show_creator_chat_room_entrance",
                arrayOf("enter_from" to enterFrom, "enter_method" to "new_group"),
                ServiceLocator.getInstance().getUserContext()
            )
            // The report runs in a new scope built on the default dispatcher, not in any
            // fragment's lifecycle scope.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher)
            ) {
                CreatorGroupEventReporter.reportEntranceShow(enterFrom, "new_group", "creator_group")
            }

            hasShown = true
        }
    }

    /**
     * Unlike onShow there is no hasShown guard, so every call sends the click event and launches
     * the report again.
     */
    override fun onContentReady() {
        super.onContentReady()
        ServiceRegistry.getEventSender().dispatchEvent(
            "click_creator_chat_room_entrance",
            arrayOf("enter_from" to enterFrom, "enter_method" to "new_group"),
            ServiceLocator.getInstance().getUserContext()
        )
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher)
        ) {
            CreatorGroupEventReporter.reportEntranceClick(enterFrom, "new_group", "creator_group")
        }

        val groupChatService = GroupChatServiceFactory.create("im", "select_user_panel")
        // Sets up a public fan-group creation that skips member selection and continues into a
        // chat room, plus a group list for the current user; both parts get enterFrom and
        // "new_group".
        groupChatService.openGroupInvite(
            params.context,
            GroupIntegratedParam(
                createParam = PublicGroupCreationParam(
                    enterFrom = enterFrom,
                    enterMethod = "new_group",
                    publicType = GroupCategory.PUBLIC_GROUP.value,
                    category = GroupType2.FAN_GROUP.value,
                    afterParams = AfterGroupCreationParams(
                        targetChatRoomType = ChatRoomType.CHAT_ROOM.value,
                        enterFromForChatRoom = enterFrom,
                    ),
                    selectMembers = false
                ),
                listParam = GroupListPanelParam(
                    enterFrom = enterFrom,
                    enterMethod = "new_group",
                    currentUid = UserUtils.getCurrentUid(),
                )
            )
        )
    }

    override fun dispatchActionEvent(action: ListResult) {
        super.dispatchActionEvent(action)
        // Only actions that carry data go further; with no fragment, the elvis return leaves
        // before anything is launched.
        if (action.data != null) {
            CoroutineLauncher.launch(
                maskCallbacks?.fragment?.lifecycleScope ?: return,
                CoroutineDispatchers.defaultDispatcher
            ) {
            }
        }
    }

}
