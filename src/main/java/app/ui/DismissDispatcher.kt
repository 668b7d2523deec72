/*
 * Routes one dialog dismissal to one of eight behaviours, chosen by the constructor's tag (0
 * through 7). The owner and payload fields are untyped, and each branch casts them to the types it
 * expects, so a tag paired with the wrong objects throws ClassCastException at dismiss time.
 * Several branches first forward the dismissal to a wrapped listener, then post bus events, log
 * analytics or start requests. Some branches read the sheet's dismiss reason through
 * SheetDismissUtils.getDismissCallback to choose an action label or a follow-up. Any other tag
 * value makes dismissal do nothing.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragment
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragmentV2
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewAuthorizationViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.share.ShareExtService
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AiDubbingToggleRequest
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol

// Dismiss listener shared by several dialogs; [tag] selects which behaviour runs.
class DismissDispatcher(
    @JvmField var owner: Any?,
    @JvmField var payload: Any?,
    @JvmField val tag: Int
) : DialogInterface.OnDismissListener {
    /**
     * Tags are tested in order, and each branch either returns or reaches the end of the method,
     * so at most one behaviour runs per dismissal. Tag 3 has no return, but no later test can
     * match because tag is a val.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // For tag 0, owner is the inner dismiss listener and payload is the fragment. The inner
        // listener runs before the dismiss event is posted.
        if (tag == 0) {
            val listener = owner as DialogInterface.OnDismissListener
            listener.onDismiss(dialog)
            val fragment = payload as VideoViewHistoryAuthorizationFragment
            fragment.activity?.hashCode()
            EventBus3.post(VideoViewAuthorizationDismissEvent(0))
            return
        }
        // For tag 1, the same forwarding and event post happen as for tag 0. This branch also logs
        // the click and may push a new authorization status.
        if (tag == 1) {
            val listener = owner as DialogInterface.OnDismissListener
            listener.onDismiss(dialog)
            val fragment = payload as VideoViewHistoryAuthorizationFragmentV2
            val pageId = TuxSheet._pnsPageId
            val reason = SheetDismissUtils.getDismissCallback(dialog)
            // The dismiss reason becomes the logged action. The ChatSheetSource singleton gives
            // "close", any SaveSheetAction gives "save", and everything else, including a null
            // reason, gives "leave_page".
            val action = if (reason == ChatSheetSource.INSTANCE) {
                "close"
            } else if (reason is SaveSheetAction) {
                "save"
            } else {
                "leave_page"
            }
            fragment.activity?.hashCode()
            EventBus3.post(VideoViewAuthorizationDismissEvent(0))
            // The scene is "auto_scene" only when isAutoScene is exactly true. A null value counts
            // as "click_bar".
            VideoViewEventLogger.logPopUpClick(
                "video_views_pop_up_click", fragment.enterFrom,
                if (fragment.isAutoScene == true) "auto_scene" else "click_bar", action,
                if (fragment.isViewHistoryOn) "1" else "0",
                fragment.groupId, "one_button", null, null, 384
            )
            // When skipStatusUpdate is set, only the click log above is sent, and both the status
            // update and the change event are skipped.
            if (!fragment.skipStatusUpdate) {
                val scene = if (fragment.isAutoScene != true) "click_bar" else "auto_scene"
                val model: VideoViewAuthorizationViewModel = fragment.viewModel
                // The status code is 1 when view history is on and 2 when it is off. A null
                // enterFrom is sent as an empty string.
                model.updateAuthorizationStatus(
                    fragment.awemeId, fragment.enterFrom ?: "", scene, action,
                    if (fragment.isViewHistoryOn) 1 else 2, "two_button", fragment.isAutoScene == true
                )
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("onDismiss ")
                        .append(if (!fragment.isViewHistoryOn) 2 else 1)
                )
                // change_viewer_status is tracked only when the view model reports a change. An
                // enterFrom of "personal_homepage" maps to the self page name, and any other
                // value, null included, maps to the others page name.
                if (fragment.viewModel.isStatusChanged()) {
                    val builder = EventMapBuilder()
                    builder.appendParam(
                        "enter_from",
                        if (fragment.enterFrom == "personal_homepage") "video_views_page_self"
                        else "video_views_page_others"
                    )
                    builder.appendParam("to_status", if (fragment.isViewHistoryOn) "on" else "off")
                    builder.appendParam("action", "change_status")
                    EventLogger13.trackEventAll("change_viewer_status", builder.params)
                }
            }
            return
        }
        // For tag 2, owner is a FavoriteRequestParams and payload is a FavoritePopupTask. A
        // CreateNewFolderAction reason opens the collection-name input and skips the rest of the
        // branch.
        if (tag == 2) {
            val pageId = TuxSheet._pnsPageId
            if (SheetDismissUtils.getDismissCallback(dialog) is CreateNewFolderAction) {
                val requestParams = owner as FavoriteRequestParams
                requestParams.showCreateCollectionInputDialog((payload as FavoritePopupTask).activity)
                return
            }

            // In mode 1 or 2, favorites reopen with the task's group, subtitle, source, profile
            // flag and label. In any other mode a toast is shown instead.
            if (PageModeResolver.getMode() == 1 || PageModeResolver.getMode() == 2) {
                val task = payload as FavoritePopupTask
                val favoriteParams = FavoriteParams(
                    task.groupId, task.subtitle,
                    task.enterFrom, task.isSelfProfile, task.showLabel
                )
                favoriteParams.open((payload as FavoritePopupTask).activity)
            } else {
                val requestParams = owner as FavoriteRequestParams
                requestParams.showToast((payload as FavoritePopupTask).activity)
            }
            return
        }
        // For tag 3, the dismissal goes first to the live dialog's layout listener. The fragment
        // tagged "NotificationLiveDialog" is then reported to the tracker, and null is passed if
        // that fragment is missing or is not a DialogFragment.
        if (tag == 3) {
            val liveDialog = owner as NotificationLiveBottomDialog
            liveDialog.layoutListener.onDismiss(dialog)
            val tracker = NotificationLiveDialogs.tracker
            val fragment = (payload as HostActivity).supportFragmentManager
                .findFragmentByTag("NotificationLiveDialog")
            tracker.onDialogDismissed(fragment as? DialogFragment)
        }

        // For tag 4, the owner's subscriptions are disposed before the stay time is reported with
        // the current clock. The icon refresh needs both a context and a navbar view, and the
        // branch returns quietly if either is null.
        if (tag == 4) {
            val disposables = owner as DisposableBag
            disposables.dispose()
            val protocol = payload as ProfileNavbarSettingProtocol
            protocol.reportStayTime(System.currentTimeMillis())
            val context = protocol.getContext() ?: return
            val navbarView = protocol.navbarView ?: return
            val service = ServiceManager.get().getService(IMinisApiService::class.java)
            service?.setIcon(context, navbarView)
            return
        }
        // For tag 5, the owner's map is copied into a LinkedHashMap, so the keys added below leave
        // the owner's map unchanged and keep insertion order. The payload callback runs on both
        // paths before anything is logged.
        if (tag == 5) {
            val params = owner as Map<*, *>
            val hashMapOf = LinkedHashMap<Any?, Any?>(params)
            val pageId = TuxSheet._pnsPageId
            val reason = SheetDismissUtils.getDismissCallback(dialog)
            // A MainWatchRequestParams reason logs a "click" with an empty cancel_type and records
            // true. Any other reason logs a "cancel" with cancel_type "icon" for ChatSheetSource
            // or "other" otherwise, and records false.
            if (reason is MainWatchRequestParams) {
                (payload as (() -> Unit)).invoke()
                hashMapOf.put("action_type", "click")
                hashMapOf.put("cancel_type", "")
                AppLogger2.logger.session()
                    .record("repost_introduction_nscreen", "recommend_guide_pop_up_click", true)
            } else {
                (payload as (() -> Unit)).invoke()
                hashMapOf.put("action_type", "cancel")
                hashMapOf.put(
                    "cancel_type",
                        if (reason is ChatSheetSource) "icon" else "other"
                )
                AppLogger2.logger.session()
                    .record("repost_introduction_nscreen", "recommend_guide_pop_up_click", false)
            }
            EventLogger13.trackEventAll("recommend_guide_pop_up_click", hashMapOf)
            return
        }

        // For tag 6, the switch's live state wins, and lastChecked is used only when the switch
        // view is null. If the state equals isDubbed, nothing happens.
        if (tag == 6) {
            val toggleSwitch = (owner as AIDubbingSheetFragment).toggleSwitch
            val isChecked = toggleSwitch?.isChecked
                    ?: (owner as AIDubbingSheetFragment).lastChecked
            val shareAction = payload as AiDubbingShareAction
            if (isChecked != shareAction.isDubbed) {
                // Any earlier in-flight toggle is disposed before a new one starts, so only the
                // latest request's consumer updates the share action.
                val disposable = shareAction.toggleDisposable
                disposable?.dispose()
                val aid = shareAction.aweme.getAid()
                // The request is sent only if the aid parses as a Long and the factory, builder
                // and API are all non-null. For example, an aid of "123" sends itemId 123, while
                // "abc" sends nothing.
                if (aid != null) {
                    val longOrNull = aid.toLongOrNull()
                    if (longOrNull != null) {
                        val itemId: Long = longOrNull
                        val factory = pluggableSpi(IRetrofitFactory::class.java) as IRetrofitFactory?
                        if (factory != null) {
                            val builder = factory.createBuilder(ApiBaseUrlProvider.BASE_URL)
                            if (builder != null) {
                                val api = builder.build().retrofit.create(AiDubbingApi::class.java)
                                if (api != null) {
                                    // The result goes to a ToggleConsumer holding the chosen
                                    // state, and errors go to AiDubbingToggleStep2. The call is
                                    // observed on the main thread.
                                    shareAction.toggleDisposable = api.toggle(AiDubbingToggleRequest(itemId, isChecked))
                                        .subscribeOn(MainScheduler.scheduler())
                                        .observeOn(MainScheduler2.mainThread())
                                        .subscribe(
                                            ToggleConsumer(
                                                shareAction,
                                                isChecked,
                                                5
                                            ),
                                            AiDubbingToggleStep2.INSTANCE
                                        )
                                }
                            }
                        }
                    }
                }
                // The local dubbed-video flag is set whether or not a request was sent, so it
                // always matches the chosen state.
                shareAction.aweme.translatedVideo?.setShowDubbedVideo(isChecked)
            }
            return
        }

        // For tag 7, the downloading flag is cleared first. sharePackage must be non-null here,
        // because !! throws otherwise, and a missing enter_from extra becomes an empty string.
        if (tag == 7) {
            (owner as DownloadAndShareFragment).isDownloading = false
            val fragment = owner as DownloadAndShareFragment
            val activity = payload as HostActivity
            val enterFrom = fragment.sharePackage!!.extras.getString("enter_from") ?: ""
            // The auth-center coroutine runs on the IO dispatcher in the activity's
            // lifecycleScope. It is therefore cancelled with that lifecycle and does not hold up
            // the share call below.
            CoroutineLaunchers.launch(
                activity.lifecycleScope,
                Dispatchers2.IO, null,
                DownloadAndShareAuthCenterCoroutine(activity, enterFrom, null), 2
            )
            val service = ServiceManager.get().getService(ShareExtService::class.java)
            service.share((owner as DownloadAndShareFragment).sharePackage)
            ModeResolver.resolve((payload as HostActivity), null)
                .logEvent("downloaded_video_share_dialog", false, null)
            // Auto-scroll is turned off before the closing event is posted.
            AutoScrollUtils.getService()?.setEnabled(false)
            EventBus3.post(EventParams8(false, false, 6))
        }

    }
}
