/*
 * Handles a tap on the inbox create-group control by picking one of four paths: send a bundle to
 * the share service or open login, show a two-item pop-up menu, launch a contact selector with
 * group-creation headers, or open a create-group or inbox top-bar page. Which path runs depends on
 * whether the new inbox is enabled, FeatureGate15, whether the bulletin-board entrance is shown,
 * whether an anchor view exists and whether the public-group entrance is valid. Whatever path
 * runs, a menu-click report is sent afterwards.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard.BulletinBoardFeature
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

internal class CreateGroupClickListener(
        private val context: Context,
        private val menuAnchorView: TuxIconView?,
        private val fragmentId: Int
) : DebouncedClickListener3(delay = 800) {

    override fun onValidClick(v: View?) {
        // A null view does nothing, so not even the click report below is sent.
        v?.let {
            val createGroupEntry = InboxCreateGroupEntry
            val entranceService = ServiceRegistry5.getService16()
            val publicGroup = GroupCategory.PUBLIC_GROUP
            val invalidAccountType = BusinessType.UNKNOWN
            // This asks about a public-group entrance with an empty subtype and UNKNOWN business
            // type. The first branch ignores the result, the menu's group-chat action receives it,
            // and it helps decide between the last two branches.
            val publicGroupSchedulerAvailable =
                entranceService.isEntranceValid(GroupCompositeType(publicGroup.value, "", invalidAccountType.value))
            if (!ServiceRegistry5.getService6().isNewInboxEnabled()) {
                val bundle = Bundle().apply {
                    putBoolean(
                            "show_bulletin_board_entrance_in_inbox",
                            InboxCreateGroupEntry.isBulletinBoardEntranceShown()
                    )
                }
                if (isLoggedIn()) {
                    ShareServiceHolder2.getService()?.sendBundle(context, bundle)
                } else {
                    // Only the logged-out path calls ensureInitialized, and it does so before
                    // openLogin; the logged-in path sends the bundle without it.
                    ServiceLocator15.instance.ensureInitialized()
                    UserSession3.openLogin(context)
                }
            } else if (FeatureGate15.isEnabled() &&
                    InboxCreateGroupEntry.isBulletinBoardEntranceShown() &&
                    menuAnchorView != null
            ) {
                // The same enterFrom list goes to both menu actions and to the menu-show event, so
                // all three carry matching values.
                val enterFrom = ListUtils16.asList("group_chat", "bulletin_board")
                val groupChatItem = ActionItem(
                        label = context.getString(R.string.gt2),
                        action = ArchiveEntranceLambda(context, enterFrom, publicGroupSchedulerAvailable),
                        iconRes = R.raw.icon_create_group
                )
                val bulletinBoardups = BulletinBoardFeature.Companion
                val bulletinBoardSetting = bulletinBoardups.getInst2()
                // A null setting counts as disabled.
                val isBulletinBoardEnabled = bulletinBoardSetting != null && bulletinBoardSetting.isEnabled()
                val bulletinBoardItem = ActionItem(
                        label = context.getString(R.string.gsz),
                        action = BulletinBoardMenuLambda(enterFrom, isBulletinBoardEnabled, context, menuAnchorView),
                        iconRes = R.raw.icon_bubble_announcement,
                        showNew = true
                )
                // Both items share one section. The menu shows an arrow, is anchored to
                // menuAnchorView and sits 8 dp lower, converted by DpConverter2 and then
                // DimensionUtils2.
                SortMenuBuilder(context).apply {
                    this.showDivider = true
                    setSections(Collections.singletonList(ListUtils16.asList(groupChatItem, bulletinBoardItem)))
                    params.showArrow = true
                    val dp2px = DimensionUtils2.dimensionToPx(DpConverter2.dpToPx(8))
                    params.yOffset = dp2px
                    params.anchorView = menuAnchorView
                    params.targetId = -1001L
                }.build().show()
                // The setting is fetched again. The reported flag is the one computed before the
                // menu was shown.
                val bulletinBoardSettingLambda = bulletinBoardups.getInst2()
                if (bulletinBoardSettingLambda != null) {
                    bulletinBoardSettingLambda.reportEntranceShow("create_group_menu", isBulletinBoardEnabled)
                }
                createGroupEntry.sendCreateMenuShowEvent(
                        enterFrom,
                        ServiceLocator15.instance.getHostContext()
                )
            } else if (!FeatureGate15.isEnabled() || !publicGroupSchedulerAvailable) {
                if (InboxCreateGroupEntry.isBulletinBoardEntranceShown()) {
                    // The order of adds sets the tab order: fan header, campus header,
                    // select-group header, bulletin-board protocol header.
                    val configs = arrayListOf<ContactNavigationConfig<out VM2.State>>()

                    // Both composite types are looked up in one call; the lookups below rebuild
                    // keys with the same three values.
                    val publicGroupEntrance = ServiceRegistry5.getService16().getEntrances(
                            ListUtils16.asList(
                                    GroupCompositeType(
                                            GroupCategory.PUBLIC_GROUP.value,
                                            GroupType2.FAN_GROUP.value,
                                            BusinessType.UNKNOWN.value
                                    ),
                                    GroupCompositeType(
                                            GroupCategory.PUBLIC_GROUP.value,
                                            GroupType2.CAMPUS_GROUP.value,
                                            BusinessType.UNKNOWN.value
                                    )
                            )
                    )
                    PublicGroupEntranceUtils.report(
                            ServiceRegistry5.getService16(),
                            EntranceCheckScene.OPEN_CREATE_GROUP_PANEL
                    )

                    publicGroupEntrance[GroupCompositeType(
                            GroupCategory.PUBLIC_GROUP.value,
                            GroupType2.FAN_GROUP.value,
                            BusinessType.UNKNOWN.value
                    )]?.apply {
                        // apply returns its non-null receiver, so the elvis add runs only when the
                        // map has no entry, and the header is always added, with canCreate false
                        // when the entry is missing.
                        configs.add(CreateFanGroupHeaderConfig(canCreate, 26))
                    } ?: configs.add(CreateFanGroupHeaderConfig(false, 26))

                    publicGroupEntrance[GroupCompositeType(
                            GroupCategory.PUBLIC_GROUP.value,
                            GroupType2.CAMPUS_GROUP.value,
                            BusinessType.UNKNOWN.value
                    )]?.apply {
                        configs.add(CreateCampusGroupHeaderConfig(canCreate, 26))
                    } ?: configs.add(CreateCampusGroupHeaderConfig(false, 26))

                    configs.add(SelectGroupHeaderConfig(0))

                    val bulletinBoardSetting = BulletinBoardFeature.Companion.getInst2()
                    // join is always true; show depends on a non-null, enabled bulletin-board
                    // setting.
                    configs.add(CreateBBHeaderProtocolConfig(
                            show = bulletinBoardSetting != null && bulletinBoardSetting.isEnabled(), join = true,
                            null, null
                    ))

                    ContactSelectorLauncher.launch(
                            "im",
                            "inbox_top_bar",
                            "native",
                            context,
                            ContactSelectionConfig(
                                    context = context,
                                    enterFrom = "notification_page",
                                    enterMethod = "new_chat",
                                    rawLabel = context.getString(R.string.gk4),
                                    onTargetChosen = TaggedLambda3(context, 489),
                                    tabOrder = configs,
                                    source = JoinGroupSource.CREATE_GROUP_INBOX_TOP_BAR
                            ),
                            false
                    )
                } else {
                    // When the bulletin-board entrance is hidden, the create-group page opens
                    // directly with no selector.
                    InboxCreateGroupEntry.openCreateGroupPage(context)
                }
            } else {
                InboxCreateGroupEntry.openInboxTopBarPage(context)
            }
            // The second argument does not depend on the anchor view, so it can be true even when
            // the menu was not shown.
            InboxCreateGroupEntry.reportMenuClick(
                    fragmentId,
                    FeatureGate15.isEnabled() &&
                            InboxCreateGroupEntry.isBulletinBoardEntranceShown(),
                    ServiceLocator15.instance.getHostContext())
        }
    }
}
