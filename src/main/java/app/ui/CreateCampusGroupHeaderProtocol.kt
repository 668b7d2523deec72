/*
 * Drives the campus-group header row in the contact selector. It builds the row's hint from cached
 * school data, server entrance text or local config. On click it starts public campus group
 * creation, and it sends show and click analytics. onAttach and onDetach bracket an EventBus
 * subscription that moves the selector to its success sheet. After a selector action returns data,
 * dispatchActionEvent rechecks the entrance with the server for each loaded list. It then pushes
 * only the changed title or enabled state into the existing header item, found by its fixed id.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.school.service.UserCampusService
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateCampusGroupHeaderProtocol(
    template: BaseInviteTemplate,
    headerConfig: CreateCampusGroupHeaderConfig
): GroupHeaderController<CreateCampusGroupHeaderConfig>(template, headerConfig) {

    /**
     * Guards onShow so both show events go out once per instance, not on every redisplay.
     */
    private var hasShown = false

    /**
     * When false, the row gets no left icon and no hint text.
     */
    private val withIcon = headerConfig._withIcon
    /**
     * Resolved on first use, not at construction; empty when creationPanelParam or its enterFrom
     * is null.
     */
    private val enterFrom by lazy { creationPanelParam?.enterFrom ?: "" }
    /**
     * Public category, campus type and unknown access criteria. The same key serves the cached
     * entrance lookup here and the server check in dispatchActionEvent.
     */
    private val compositeType = GroupCompositeType(
        GroupCategory.PUBLIC_GROUP.value, GroupType.CAMPUS_GROUP.value,
        AccessCriteriaType.UNKNOWN.value
    )

    override fun createHeaderConfig(context: Context): HeaderItem {
        val entrance = IServerServices.get().getEntrance(compositeType)

        var hintText = entrance?.entranceDesc

        val creationConfig = GroupChatCreationConfigs.getConfig()
        val headerConfig = GroupChatCreationConfigs.getEntranceHeaderConfig(GroupType.CAMPUS_GROUP.value)
        val service = pluggableSpiForReal(UserCampusService::class.java)
        val campusInfo = service?.getCachedCampusInfo(getCurrentUserId())
        // Hint fallback order: cached school name, then the server entrance description, then the
        // local header subtitle, then empty. For example, with no school name and an empty
        // entranceDesc, the hint becomes headerConfig.subtitle.
        if (campusInfo?.school?.name.isNotEmpty()) {
            hintText = campusInfo?.school?.name
        } else {
            val isServerEnable = hintText.isNotEmpty()
            hintText = if (isServerEnable) {
                hintText
            } else {
                headerConfig?.subtitle ?: ""
            }
        }

        // A 24dp icon is combined with a 48dp background. The 24dp corner radius is half the side,
        // which makes the background a circle.
        val leftDrawable = if (!withIcon) null else with(IconDrawableBuilder()) {
            this.iconRes = R.raw.icon_person_phd_fill
            this.width = 24.dp().size
            this.height = 24.dp().size
            this.colorAttr = R.attr.a0t
            val iconDrawable = this.build(context)
            with(GradientDrawableBuilder()) {
                this.width = 48.dp().size
                this.height = 48.dp().size
                this.defaultColorAttr = R.attr.zc
                this.cornerRadius = 24.dp()
                iconDrawable withBackground this.build(context)
            }
        }

        val rightDrawable = with(IconDrawableBuilder()) {
            this.iconRes = R.raw.icon_chevron_right_offset_ltr
            this.colorAttr = R.attr.a0u
            this.build(context)
        }

        // This id is the key dispatchActionEvent uses to find and patch this row in each list.
        return HeaderItem(
            id = "id_header_create_campus_group",
            leftDrawable = leftDrawable,
            title = headerConfig?.title ?: "",
            hint = if (withIcon) hintText else null,
            rightDrawable = rightDrawable,
            isEnable = config.isDefaultEnable(),
            isVisible = config.isDefaultVisible(),
        )
    }

    override fun onAttach() {
        // Needed for onCloseSelectorEvent to receive anything. It must be paired with the
        // unregister in onDetach; otherwise the bus keeps holding this controller.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
    }

    override fun onShow() {
        if (!hasShown) {
            // Two show events are sent: a named one with enter_from, enter_method and
            // getEventParams(), and a typed CreatorEntryShowParams tagged campus_group.
            ServiceProvider.get<IEventSender>().dispatchEvent(
                "show_creator_chat_room_entrance",
                arrayOf("enter_from" to enterFrom, "enter_method" to "new_group"),
                getEventParams()
            )

            CreatorEntryShowParams(enterFrom, "new_group", "campus_group").sendEvent()

            hasShown = true
        }
    }

    /**
     * Delivered on the main thread. Any EventBusEvent posted while attached moves the selector to
     * the success sheet with no argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSelectorEvent(event: EventBusEvent) {
        contactSelector?.navigateTo(SuccessSheetState, null)
    }

    override fun onClick() {
        super.onClick()
        // Opens creation as a public campus group. trafficType carries enterFrom into the
        // post-creation params, and the list panel gets the same source and the current user.
        GroupChatServiceFactory.getOpenPlatformService("im", "select_user_panel")
            .apply {
                this.startGroupCreation(
                    context = creationPanelParam.context(),
                    param = GroupIntegratedParam(
                        creationParam = PublicGroupCreationParam(
                            enterFrom = enterFrom,
                            enterMethod = "new_group",
                            category = GroupCategory.PUBLIC_GROUP.value,
                            groupType = GroupType.CAMPUS_GROUP.value,
                            afterAccessCriteria = AfterGroupCreationParams(trafficType = enterFrom)
                        ),
                        listParam = GroupListPanelParam(
                            enterFrom = enterFrom,
                            enterMethod = "new_group",
                            currentUserId = getCurrentUserId()
                        )
                    ),
                )
            }

        // Click analytics are sent after the creation call, with the same source, method and group
        // label as the show event.
        CreatorEntryClickParams(enterFrom, "new_group", "campus_group")
            .sendEvent()
    }

    override fun dispatchActionEvent(actionResult: ListResult<Unit>) {
        super.dispatchActionEvent(actionResult)
        // The refresh runs only when the action produced data.
        actionResult.data ?: return
        // Refresh the campus header in every loaded list with the server's entrance state.
        contactSelector?.fragment?.lifecycleScope?.ioLaunch {
            val page = contactSelector?.currentPage ?: return@ioLaunch
            val contactMap = page.contactMap ?: return@ioLaunch
            // Keys are copied to a list first, so the loop walks a fixed snapshot of the page's
            // search keys.
            val searchKeys = contactMap.keys.toList()
            searchKeys.forEach {
                val contactList = contactSelector?.searchContacts(it) ?: return@ioLaunch
                val headerItem = contactList.firstOrNull { contact -> contact.id == "id_header_create_campus_group" } ?: return@ioLaunch
                // The server check runs again for each key, so each list is compared against its
                // own fresh result.
                val entranceCheckRes = IServerServices.get().fetchEntranceCheck(compositeType)
                var title: String? = null
                val headerConfig = GroupChatCreationConfigs.getEntranceHeaderConfig(GroupType.CAMPUS_GROUP.value)

                val service = pluggableSpiForReal(UserCampusService::class.java)
                val campusInfo = service?.getCachedCampusInfo(getCurrentUserId())
                // Same fallback order as createHeaderConfig, except that the server text comes
                // from this check's desc instead of the cached entrance.
                if (campusInfo?.school?.name.isNotEmpty()) {
                    title = campusInfo?.school?.name
                } else {
                    val isServerEnable = entranceCheckRes.desc.isNotEmpty()
                    title = if (isServerEnable) {
                        entranceCheckRes.desc
                    } else {
                        headerConfig?.subtitle ?: ""
                    }
                }
                // Only differences are sent. The title is null when it equals the row's current
                // subtitle or is empty; for example, subtitle "Campus A" with title "Campus A"
                // gives null. Likewise, the flag is canCreate only when it differs from selected.
                val canChangeTitle = if (headerItem.subtitle == title || !title.isNotEmpty()) null else title
                val canChangeEnable = if (headerItem.selected != entranceCheckRes.canCreate)
                    entranceCheckRes.canCreate else null
                // A partial ContactData carrying the header id is appended for every key, even
                // when both changed values are null.
                contactSelector?.appendItems(it, Collections.singletonList(
                    ContactData(
                        selected = canChangeEnable,
                        id = "id_header_create_campus_group",
                        title = canChangeTitle
                    )
                ), false)
            }
        }
    }

}
