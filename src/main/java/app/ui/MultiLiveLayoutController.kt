/*
 * Holds the anchor-side multi-guest layout operations that talk to the link-mic service and the
 * multi-live API. Layout queries go through the service's layout query with callbacks built around
 * this controller. Panel updates copy the current panel settings, force layout type 0 with the
 * given fix-mic action, and send the update. guardWithDialog optionally asks the user to confirm
 * before running an action. Room, max guest count and shared background ability are looked up
 * lazily and then kept for the controller's lifetime. Subscriptions from panel updates go into the
 * supplied DisposableBag.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MultiLiveLayoutController(private val channel: DataChannel?, private val requestManager: DisposableBag) {

    companion object {
        val zoomGridSizes = listOf(2, 3, 5, 8)
        val floatSizes = listOf(4, 6, 8)
    }

    /**
     * Read on first use and then kept, so later room changes are not picked up by this controller.
     */
    private val roomData: Room? by lazy { LiveRoomContext.currentRoom() }
    private val maxGuestData: Int by lazy { MultiGuestConfig.maxGuestCount() }
    private val sharedBgAbility: ISharedBgAbility? by lazy {
        channel?.get(SharedBgAbilityProperty::class.java) as ISharedBgAbility?
    }

    /**
     * Fetches the layout with 0 as the first argument and the click source. ZoomMoreCancelCallback
     * holds the then action and this controller.
     */
    fun queryLayout(clickFrom: String, then: () -> Unit) {
        ServiceManager.getService(ILinkMicService::class.java).layoutQuery()?.fetchLayout(
            0,
            clickFrom,
            ZoomMoreCancelCallback(then, this),
            null
        )
    }

    /**
     * With skipConfirm the action runs at once. Otherwise a dialog runs it only on the positive
     * button. If the channel has no Context, no dialog is shown and the action never runs.
     */
    fun guardWithDialog(then: () -> Unit, skipConfirm: Boolean) {
        if (skipConfirm) {
            then()
            return
        }
        (channel?.get(ContextProperty::class.java) as Context?)?.let { context ->
            AlertDialogBuilder(context).run {
                setTitle(R.string.p7v)
                setMessage(R.string.p7u)
                setPositiveButton(R.string.p9e) { _, _ -> then() }
                setNegativeButton(R.string.p7f) { _, _ -> }
                // Not cancelable, so the dialog can only be closed with one of its two buttons.
                cancelable = false
                DialogUtils.show(create())
            }
        }
    }

    /**
     * Does nothing, and never calls then, when there is no current data holder or panel settings.
     */
    fun updatePanelSettings(clickFrom: String, fixMicNumAction: Int, then: (MultiLiveAnchorPanelSettings?) -> Unit) {
        MultiGuestDataHolderProvider.currentHolder()?.panelSettings()?.let { settings ->
            val settings = settings.copy()
            settings.layoutType = 0
            settings.fixMicNumAction = fixMicNumAction
            val multiLiveApi = ServiceLocator.getService(MultiLiveApi::class.java)
            val observable = multiLiveApi.updateAnchorPanelSettings(
                roomData?.id ?: 0L,
                MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service()),
                maxGuestData.toLong(),
                settings.layoutType,
                settings.fixMicNumAction,
                settings.allowViewerReq,
                settings.onlyAllowFollowerReq,
                clickFrom,
                (sharedBgAbility?.anchorViewModel?.state as AnchorSharedBg?)?.stickerId
                    .let { EffectDownloader.getSelectedPanelEffectIdFromStickerId(it) },
                if (FeatureFlags.isEnabled()) 4 else 0,
                settings.applierSortSetting,
                settings.applierSortGiftScoreThreshold,
                0,
                0,
                0,
                0,
                0,
                settings.enableShowMultiGuestLayout,
                MultiGuestSettingsCache.getInstance().appliers
            ).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
            // Success passes the modified copy to then, and failure passes null, so callers must
            // handle both.
            val disposable = observable.subscribe({ then(settings) }, { then(null) })
            // Added to requestManager so the request can be disposed along with that bag.
            requestManager.add(disposable)
        }
    }

    fun observeLayout(clickFrom: String?) {
        // A null click source returns without querying.
        clickFrom ?: return
        ServiceManager.getService(ILinkMicService::class.java).layoutQuery()?.fetchLayout(
            0,
            clickFrom,
            ObserveLayoutCallback(this),
            null
        )
    }
}
