/*
 * Builds and shows an action sheet for a tapped guest spot, or posts channel events instead when
 * the spot feature setting is off. showSpotMenu resolves the spot's user, online mic and position,
 * then adds items in a fixed order: zoom toggle, replace-and-both, switch spot, more options and a
 * link item, under a no-op footer. canShowZoomOption gates both zoom-related items. The last
 * dialog is kept in actionSheetDialog, so each new call dismisses the previous sheet first.
 * showPositionPicker and the companion helpers serve the actions that the sheet triggers.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownEntranceClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnMaskClickEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.ClickNoticeboardEvent
import com.bytedance.android.live.uikit.reddot.createRedDot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import alrelin.linkmic.common.PosIdentity

class GuestSpotActionMenu(view: NoticeboardView, channel: DataChannel) : BaseBizViewModel(view, channel) {
    var lastSpotId: Long? = null
    /**
     * Holds the sheet from the latest showSpotMenu call so the next call can close it before
     * opening another.
     */
    var actionSheetDialog: LiveActionSheetDialog? = null

    /**
     * True only with no active moderator session, the gift gallery disabled and the showdown not
     * running, and then only if the layout lacks function 7 or the spot's extra enables single
     * zoom.
     */
    fun canShowZoomOption(spot: MultiGuestSpotView): Boolean {
        val moderatorSession = AccountProvider.getModeratorSession()
        if ((moderatorSession == null || !moderatorSession.isActive())
            && !ServiceLocator.getService(IRoomFunctionService::class.java).isGiftGalleryEnabled(channel)
        ) {
            if (GuestShowdownServiceProvider.getGuestShowdownService()?.isRunning().isNotTrue()) {
                // Layouts without function 7 always offer the option
                if (!MultiGuestManager.instance().hasLayoutFunction(7)) {
                    return true
                }
                if (spot.multiGuestExtra?.isSingleZoomEnabled.orFalse()) {
                    return true
                }
            }
        }
        return false
    }

    fun showSpotMenu(view: NoticeboardView, spot: MultiGuestSpotView) {
        // With the feature off no sheet is built: the showdown's spot gets mask and entrance click
        // events, and any other spot gets a noticeboard click.
        if (!SpotFeatureSettings.isSpotFeatureOn()) {
            // The null check keeps a spot with no stream id from matching a null content title.
            if (spot.streamId != null
                && spot.streamId == GuestShowdownServiceProvider.getGuestShowdownService()?.getContentTitle()
            ) {
                channel.postEvent(GuestShowdownOnMaskClickEvent::class.java)
                channel.postData(
                    GuestShowdownEntranceClickEvent::class.java,
                    PlayTrafficData()
                )
                return
            }
            channel.postData(ClickNoticeboardEvent::class.java, Unit)
            return
        }

        // Falls back to the view's own context when no host page context is found.
        val context = HostPageUtil.getContextFromView(view, false) ?: view.context
        val actionList = mutableListOf<DoubleColumnSheetItem>()
        // Each lookup returns early, so the menu appears only for a spot of identity type 2 with a
        // user value whose online mic has a position.
        val posIdentity = spot.posIdentity ?: return
        if (posIdentity.type != 2) return
        val userId = posIdentity.value ?: return
        val linkController =
            LiveInteractServices.getMultiGuestV3Service().linkRoomController ?: return
        val currentSpot = linkController.getOnlineMicByUser(userId) ?: return
        val position = currentSpot.micPositionData?.position ?: return
        // Closes any earlier sheet so two menus are never stacked.
        actionSheetDialog?.let { it.dismiss(); it.dismissSafely() }

        val zoomService = MultiGuestServiceRegistry.getService("ZOOM_SERVICE") as? ZoomService
        // With break-up enabled several positions can be zoomed, so the user is searched among
        // them; otherwise the single zoomed position is compared, e.g. zoomed 3 and position 3
        // gives true.
        val isZoomed = if (LiveSpotBreakUpSettings.isEnabled(SpotFeatureSettings.isSpotFeatureOn())) {
            zoomService?.getZoomedPositions()?.firstOrNull { it.matches(userId) } != null
        } else {
            zoomService?.getZoomedPosition() == position
        }

        // A zoomed spot gets the shrink label, and the shrink entrance is reported while the label
        // is chosen; otherwise the other label is used.
        if (canShowZoomOption(spot)) {
            ActionItemConfig().apply {
                label = if (isZoomed) {
                    MultiGuestExpandReporter.reportShrinkEntrance(24, 0L, "show", null, true)
                    R.string.w81.getStringResource()
                } else {
                    R.string.w7w.getStringResource()
                }
                action = ZoomToggleAction(isZoomed, this@GuestSpotActionMenu, spot)
            }.let { ActionSheetConfig(it) }.let { actionList.add(it) }
        }

        if (LiveSpotBreakUpSettings.isEnabled(SpotFeatureSettings.isSpotFeatureOn())
            && canShowZoomOption(spot)
        ) {
            val spotPosIdentity = spot.posIdentity
            // Needs all four conditions; a missing value or a non-true flag counts as not
            // enlarged.
            val isEnlargedMic = spotPosIdentity != null
                    && spotPosIdentity.type == 2
                    && spotPosIdentity.value != null
                    && spot.multiGuestExtra?.isEnlarged == true
            if (!isEnlargedMic && zoomService != null) {
                val zoomedPositions = zoomService.getZoomedPositions()
                // Offered only when exactly one position is zoomed: size 1 shows the item, size 0
                // or 2 does not.
                if (zoomedPositions != null && zoomedPositions.size == 1) {
                    MultiGuestExpandReporter.reportExpandBothEntrance("show", 0L, null, false, true)
                    ActionItemConfig().apply {
                        label = R.string.w6f.getStringResource()
                        action = ReplaceAndBothAction(spot, this@GuestSpotActionMenu)
                    }.let {
                        ActionSheetConfig(it)
                    }.let { actionList.add(it) }
                }
            }
        }

        val isSwitchEligible = SpotSwitchSettings.isEnabled(SpotFeatureSettings.isSpotFeatureOn())
        // Since && binds tighter than ||, this reads as (spot list shown, zoom service present and
        // not zooming) or switch eligible.
        if (LinkMicManager.getInstance().layoutRegistry.shouldShowSpotList()
            && zoomService != null && !zoomService.isZoomActive()
            || isSwitchEligible
        ) {
            val spotList = LinkMicManager.getInstance().layoutRegistry.spotList
            // Spots of identity type 0 are counted; when switch eligible, the count check is
            // skipped.
            val userList = spotList.filter { it.posIdentity?.type == 0 }
            if (userList.size >= 1 || isSwitchEligible) {
                if (SpotSwitchSettings.isEnabled(SpotFeatureSettings.isSpotFeatureOn())) {
                    // The show event is sent for every spot, switchable or not; a missing rank is
                    // reported as 0.
                    SpotSwitchTracker.reportSwitch(
                        "show",
                        SpotSwitchHelper.isSwitchable(spot.posIdentity),
                        SpotInfo(spot.posIdentity, spot.multiGuestExtra?.spotRank ?: 0, spot.spotId.toInt()),
                        ""
                    )
                }
                // Both branches carry the same red dot, label and action; only the item wrapper
                // differs, and the if's value is what gets added.
                if (SpotSwitchHelper.isSwitchable(spot.posIdentity)) {
                    SheetConfig().apply {
                        redDot = createRedDot(RedDotType.MULTI_GUEST_SWITCH_SPOT_RED_DOT)
                        label = R.string.w8v.getStringResource()
                        action = SwitchSpotAction(this@GuestSpotActionMenu, spot, position)
                    }.let {
                        SheetItemWrapper(it)
                    }
                } else {
                    ActionItemConfig().apply {
                        redDot = createRedDot(RedDotType.MULTI_GUEST_SWITCH_SPOT_RED_DOT)
                        label = R.string.w8v.getStringResource()
                        action = SwitchSpotAction(this@GuestSpotActionMenu, spot, position)
                    }.let {
                        ActionSheetConfig(it)
                    }
                }.let { actionList.add(it) }
            }
        }

        // The more options and link items are added on every path that gets past the early
        // returns.
        ActionItemConfig().apply {
            label = R.string.w8s.getStringResource()
            action = MoreOptionsAction(this@GuestSpotActionMenu, context)
        }.let { ActionSheetConfig(it) }.let { actionList.add(it) }

        LinkedItemConfig().apply {
            label = R.string.w8t.getStringResource()
            action = LinkItemAction(this@GuestSpotActionMenu, context)
        }.let { SheetItemWithLink(it) }.let { actionList.add(it) }

        val builder = DoubleColumnSheetBuilder(context).apply {
            addItems(actionList)
            // The footer's action does nothing, so it only closes the sheet.
            footer = SheetConfig().apply {
                label = R.string.unt.getStringResource()
                action = ActionFactory.NoOpAction
            }.let { SheetItemWrapper(it) }
        }
        val dialog = builder.build()
        // Stored before showing so a later call can dismiss it even if showing fails.
        actionSheetDialog = dialog
        dialog.showSafely()
    }

    /**
     * Shows nothing when the channel has no context; the first two identities from split fill the
     * dialog, and the chosen one is passed to topSpotSelected.
     */
    fun showPositionPicker(
        spot: MultiGuestSpotView,
        split: List<PosIdentity>,
        topSpotSelected: (PosIdentity) -> Unit
    ) {
        (channel.getData(ContextSetting::class.java) as Context?)?.let { context ->
            val dialog = ZoomDialogFactory.create(
                context,
                true,
                ListProtector.get(split, 0),
                ListProtector.get(split, 1)
            ) { topSpotSelected(it) }
            dialog.setOnDismissListener(ZoomDialogDismissListener(dialog, this, 1))
            dialog.showDialogSafely()

            // Reported after the dialog is shown, and only when the spot has an identity.
            spot.posIdentity?.let {
                MultiGuestExpandReporter.reportReplaceExpandBothShow(it.value, true)
            }
        }
    }

    companion object {
        /**
         * Returns null when no push media node id is set; otherwise returns the first cached draft
         * for that id.
         */
        fun getCurrentSpot(): DraftItem2? =
            NoticeboardController.currentPushMediaNodeId?.let {
                DraftCacheManager.getInstance().findFirstByKey(it)
            }

        /**
         * Reports the removal with the spot's id and owner, which are null when spotInfo is null,
         * then resets the noticeboard link.
         */
        fun notifySpotRemoved(
            spotInfo: DraftItem2?,
        ) {
            CanvasTracker.reportClick(
                DraftAction.REMOVE, // 移除画布组件
                spotInfo?.spotId,
                spotInfo?.spotOwnerId
            )
            NoticeBoardServiceProvider.getNoticeBoardService()?.onLinkReset()
        }
    }
}
