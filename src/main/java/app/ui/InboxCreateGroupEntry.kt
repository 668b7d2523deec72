/*
 * Sets up the inbox top-bar create-group icon, shows at most one guide bubble per bind and routes
 * clicks to one of two group-creation screens. The icon chosen in bind decides both the analytics
 * show event and the click route, so the icon and the screen it opens always match. Guide bubbles
 * follow one of two policies, picked by bit 0 of a settings value. Both policies persist their
 * progress in the "im_session_group_repo" Keva repo. The report methods only forward to
 * ChipAnalytics.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard.BulletinBoardFeature
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

object InboxCreateGroupEntry : NoticeIconBinder {

    val analytics = ChipAnalytics
    val guideManager = CreateGroupGuideManager

    /**
     * Returns true only when the bulletin board feature is enabled and the cross-app API exists.
     * In that case it also resets the feature diff as a side effect, so calling it is not
     * read-only.
     */
    fun resetFeatureDiff(): Boolean {
        val feature = BulletinBoardFeature.getInstance()
        if (feature != null && feature.isEnabled()) {
            val api = IMCrossAppFeatureDiffHolder.getCrossAppFeatureDiffApi()
            if (api != null) {
                api.resetFeatureDiff()
                return true
            }
        }
        return false
    }

    override fun reset() {
        // Dismisses the guide popup only if one exists and is still showing; otherwise it does
        // nothing.
        guideManager.guidePopup?.takeIf { it.isShowing }?.dismiss()
    }

    override fun bind(context: Context, iconView: TuxIconView) {
        // The && short-circuits, so resetFeatureDiff runs only while the public group config is
        // enabled. Config enabled and no reset gives the two-person icon; a disabled config or a
        // reset gives the circle icon.
        val icon = if (PublicGroupServices.getPublicGroupConfig().isEnabled() && !resetFeatureDiff()) {
            R.raw.icon_two_person_plus
        } else {
            R.raw.icon_circle_plus
        }
        val iconSpec = IconSpec()
        // Square 24 dp icon, converted to pixels and rounded.
        iconSpec.width = NumberUtils.roundToInt(UnitUtils.dp2px(24))
        iconSpec.height = NumberUtils.roundToInt(UnitUtils.dp2px(24))
        iconSpec.iconRes = icon
        iconSpec.tintColorRes = R.attr.a0r
        iconView.setTuxIcon(iconSpec)
        reportIconShow(icon, EventSenderProvider.instance.getEventSender())
        val kevaGuide = Keva.getRepo("im_session_group_repo")
        // Tests bit 0 of the setting, which defaults to 0. A value of 3 gives 3 and 1 = 1, so the
        // counted guide path runs; 2 gives 0, so the one-time guide branch below runs.
        if ((SettingsManager.getProvider().getIntOrDefault(
                31744, 0, "im_group_guidance_frequency_control", false) and 1) == 1) {
            // The flag is set before any other check, so later binds skip this path even when no
            // bubble was posted.
            if (!guideManager.hasShowNewGuide) {
                guideManager.hasShowNewGuide = true
                if (isLoggedIn()) {
                    val loginUser = getCurrentUser()
                    // A null stranger-message result counts as not allowed because of the != true
                    // comparison.
                    if (loginUser != null
                        && loginUser.friendCount >= 2
                        && ImHostApiHolder.getIMHostApi()?.imStats?.isStrangerMessageAllowed() != true
                        && !IMServiceProvider.getProvider().isAvailable()
                        && PublicGroupServices.getPublicGroupConfig().isEnabled()) {
                        val uid = getCurrentUid()
                        // Count and timestamp keys carry the uid suffix, so each account is
                        // limited separately.
                        val guideCount = kevaGuide.getInt("im_key_new_guide_count$uid", 0)
                        // Counts 0 and 1 pass, so each user sees this bubble at most twice.
                        if (guideCount < 2) {
                            // Example: with a 60-minute interval, diff is 3,600,000 ms, and the
                            // bubble needs serverTime at least that far past the last stored show
                            // time.
                            val serverTime = ImHostApiHolder.getIMHostApi()?.serverTime ?: 0L
                            val lastTimeShow = kevaGuide.getLong("im_key_new_guide_ts$uid", 0)
                            val diff = TimeUnit.MINUTES.toMillis(GroupGuideSettings.intervalMinutes.value.toLong())
                            if (serverTime - lastTimeShow >= diff) {
                                val sessionList = ConversationStoreFactory
                                    .getStore(ImBizType.TIKTOK_SOCIAL_IM).getAllConversations()
                                // Shown only to users who have no group chat among their social IM
                                // conversations.
                                if (sessionList.none { it.isGroupChat }) {
                                    // Posted to the view's queue instead of shown directly. The
                                    // callback stores the incremented count and this serverTime,
                                    // which throttles later shows.
                                    HandlerHook.viewPost(iconView, GroupChatGuideBubbleDelegate(
                                        R.string.k5m, 6000, context, iconView) {
                                        kevaGuide.storeInt("im_key_new_guide_count$uid", guideCount + 1)
                                        kevaGuide.storeLong("im_key_new_guide_ts$uid", serverTime)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        } else if (!kevaGuide.getBoolean("im_key_guide_show", false)) {
            // Fallback guide: shown until its callback sets the "im_key_guide_show" flag, after
            // which it never shows again.
            HandlerHook.viewPost(iconView, GroupChatGuideBubbleDelegate(R.string.jkg, 5000, context, iconView) {
                kevaGuide.storeBoolean("im_key_guide_show", true)
            })
        }
        // The lambda captures the icon chosen at bind time, so a later config change does not
        // alter the route until bind runs again.
        setDebounceClick({
            if (icon == R.raw.icon_two_person_plus) {
                openInboxTopBarPage(context)
            } else {
                openCreateGroupPanel(context)
            }
        }, iconView)
    }

    fun reportMenuClick(menuType: Int, isGroupType: Boolean, eventSender: EventSender) {
        ChipAnalytics.reportChipClick(menuType, isGroupType, eventSender)
    }

    fun reportMenuSelect(options: List<String>, groupType: String, eventSender: EventSender) {
        ChipAnalytics.reportSelect(options, groupType, eventSender)
    }

    fun reportIconShow(icon: Int, eventSender: EventSender) {
        ChipAnalytics.reportShow(icon, eventSender)
    }

    /**
     * Builds fan and campus create headers, then opens the contact selector in group-chat mode
     * with those headers.
     */
    fun openCreateGroupPanel(context: Context) {
        val customCreateMenus = mutableListOf<HeaderConfig>()
        val fanGroupType = GroupCompositeType(
            GroupCategory.PUBLIC_GROUP.value,
            GroupSubType.FAN_GROUP.value,
            AccessCriteriaType.UNKNOWN.value)
        val campusGroupType = GroupCompositeType(
            GroupCategory.PUBLIC_GROUP.value,
            GroupSubType.CAMPUS_GROUP.value,
            AccessCriteriaType.UNKNOWN.value)
        // Both types are looked up in one call; a type missing from the result gets canCreate
        // false.
        val groups = PublicGroupServices.getEntranceService().getEntrances(
            listOf(fanGroupType, campusGroupType)
        )

        reportEntranceShow(PublicGroupServices.getEntranceService(), EntranceCheckScene.OPEN_CREATE_GROUP_PANEL)
        customCreateMenus.add(CreateFanGroupHeaderConfig(canCreate = groups[fanGroupType]?.canCreate
            ?: false))
        customCreateMenus.add(CreateCampusGroupHeaderConfig(canCreate = groups[campusGroupType]?.canCreate
            ?: false))

        val contactInput = ContactSelectorInput(
            context = context,
            enterFrom = "notification_page",
            enterMethod = "new_group",
            isGroupChat = true,
            customCreateMenus = customCreateMenus,
            eventStartParam = JoinGroupSource.CREATE_GROUP_INBOX_TOP_BAR)
        ContactSelectorLauncher.launch("im", "inbox_top_bar", "native", context, contactInput, false)
    }

    /**
     * Opens the integrated group page with public groups preselected and private groups as the
     * secondary category.
     */
    fun openInboxTopBarPage(context: Context) {
        val publicGroupCreationParam = PublicGroupCreationParam(
            secondaryGroupCategory = GroupCategory.PRIVATE_GROUP,
            enterFrom = "notification_page",
            enterMethod = "inbox_top_bar",
            preSelectedGroupType = GroupCategory.PUBLIC_GROUP.value,
            afterGroupCreationParams = AfterGroupCreationParams(enterFrom = "notification_page"),
            showGroupTypeTab = true)
        val groupListPanelParam = GroupListPanelParam(
            enterFrom = "notification_page",
            enterMethod = "inbox_top_bar",
            uid = getCurrentUid())
        val openFragmentParam = GroupIntegratedParam(publicGroupCreationParam, groupListPanelParam)
        val contactInput = ContactSelectorInputFactory.instance.create(context, publicGroupCreationParam)
        IMGroupChatApi.create("im", "inbox_top_bar")
            .openGroupIntegratedPage(context, openFragmentParam, contactInput)
    }

    fun sendCreateMenuShowEvent(menus: List<String>,
                                eventSender: EventSender) {
        // menu_array is List.toString, so ["fan", "campus"] is sent as "[fan, campus]".
        eventSender.sendEvent("ttsocial_create_group_menu_show", mapOf("enter_from"
            to "notification_page", "menu_array" to menus.toString()))
    }
}
