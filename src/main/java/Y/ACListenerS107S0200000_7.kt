/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer `$t`,
 * fixed at construction, picks a branch of onClick, and that branch casts l0 and l1 to the types
 * it expects. Each branch is a self-contained handler that reads its two values and calls out to
 * fragments, adapters, event loggers, settings services or activity launchers. No state is shared
 * between branches, and nothing is kept between clicks beyond the two held values. The caller must
 * pair each `$t` with values of the matching types, since a mismatch throws ClassCastException
 * only when the view is clicked.
 */
package Y

import app.ui.AlbumListAdapter2
import app.ui.AlbumPanelFragment
import app.ui.AsyncTaskItem
import app.ui.AigcTaskAdapter
import app.ui.ApiCallHooks
import app.ui.AutoCutGuideView
import app.ui.AutoPickFragment
import app.ui.AutoPickLoadingActions
import app.ui.AutoPlayStateFirstTime
import app.ui.ActivityShowTimeStore
import app.ui.CapCutBannerView
import app.ui.CapCutEntryButton
import app.ui.ClickThrottle
import app.ui.DialogUtils4
import app.ui.DiscardDialog
import app.ui.EncodedText
import app.ui.EventLogger13
import app.ui.EventParams7
import app.ui.EventTracker6
import app.ui.GuideState
import app.ui.HostActivity
import app.ui.IntentLauncher
import app.ui.LazyApi
import app.ui.MediaItemHolder
import app.ui.MediaPickerHelper
import app.ui.MediaSelection
import app.ui.MediaType7
import app.ui.MusicPanelVersionGate
import app.ui.MusicServiceHolder
import app.ui.MvChooseNoopBanner
import app.ui.MvChoosePrivateAlbumBanner
import app.ui.OnThisDayMediaViewHolder
import app.ui.OnThisDayMusicPresenter
import app.ui.PhotoPermissionReporter
import app.ui.PreferenceStoreProvider
import app.ui.SocialAvatarTipView
import app.ui.TemplateLottieKeyHolder
import app.ui.ToggleController
import app.ui.VideoImageMixedBaseAdapter
import app.ui.ViewUtils5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ab.CCDiversionEntConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.template.TemplateLottieKey
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity

import java.util.Locale

// Shared click listener: `$t` selects the handler, l0 and l1 hold the values it works on.
open class ACListenerS107S0200000_7(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField val `$t`: Int
) : View.OnClickListener {

    /**
     * Values of `$t` outside 0..19 match no branch, so the click does nothing; v is read only by
     * the throttle in 7, the guide forwarding in 8, the tag in 9 and the item listener in 18.
     */
    final override fun onClick(v: View?) {
        when (`$t`) {
            // Hands the icon view to the loading actions' onClose callback; the getLoadingActions
            // result is cast, so it must be an AutoPickLoadingActions.
            0 -> ((l0 as AutoPickFragment).getLoadingActions() as AutoPickLoadingActions).onClose.invoke(l1 as TuxIconView)
            1 -> {
                val fragment = l0 as AlbumPanelFragment
                val bannerContainer = l1 as FrameLayout
                // Hides the banner container first (8 is View.GONE), so it disappears even when
                // the fragment has no activity and the result step below is skipped.
                ViewUtils5.applyVisibility(8, bannerContainer)
                if (fragment.mActivity != null) {
                    val intent = Intent().apply {
                        putExtra("key_custom_banner_dismissed", true)
                    }
                    // Reports result code -1 (Activity.RESULT_OK) with the dismissed flag in the
                    // intent, for whatever started this activity.
                    ApiCallHooks.setActivityResult(
                        -1,
                        fragment.mActivity,
                        intent,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPyK/QDSg9KKzkenDPbW0aHGW9e8Mc=",
                            null
                        )
                    )
                }
            }

            // Opens settings from the scene's activity, then reports the click with true as the
            // last flag; branches 3 to 5 differ from this one only in the banner type and in
            // passing false.
            2 -> {
                MusicServiceHolder.getService().openSettings((l0 as Scene).requireActivity())
                val banner = l1 as MvChooseNoopBanner
                PhotoPermissionReporter.reportClick(
                    banner.shootWay,
                    banner.enterFrom,
                    banner.creationId,
                    true
                )
            }

            // Branches 3, 4 and 5 run the same steps on an MvChoosePrivateAlbumBanner.
            3 -> {
                MusicServiceHolder.getService().openSettings((l0 as Scene).requireActivity())
                val banner = l1 as MvChoosePrivateAlbumBanner
                PhotoPermissionReporter.reportClick(
                    banner.shootWay,
                    banner.enterFrom,
                    banner.creationId,
                    false
                )
            }

            4 -> {
                MusicServiceHolder.getService().openSettings((l0 as Scene).requireActivity())
                val banner = l1 as MvChoosePrivateAlbumBanner
                PhotoPermissionReporter.reportClick(
                    banner.shootWay,
                    banner.enterFrom,
                    banner.creationId,
                    false
                )
            }

            5 -> {
                MusicServiceHolder.getService().openSettings((l0 as Scene).requireActivity())
                val banner = l1 as MvChoosePrivateAlbumBanner
                PhotoPermissionReporter.reportClick(
                    banner.shootWay,
                    banner.enterFrom,
                    banner.creationId,
                    false
                )
            }

            // Does nothing unless the scene's activity is a HostActivity.
            6 -> {
                val activity = (l0 as Scene).requireActivity()
                if (activity is HostActivity) {
                    val eventParams = l1 as EventParams7
                    EventTracker6.logEvent("enter_upload_page", eventParams.params)
                    // The flag goes onto the activity's own intent before the picker launches, so
                    // it is already set on that intent by the time the picker is open.
                    activity.intent.putExtra("select_from_private_album", true)
                    MediaPickerHelper.launchPhotoPicker(activity, MediaType7.IMAGE_AND_VIDEO)
                }
            }

            7 -> {
                // Throttled: a click that isFastClick rejects is dropped without logging or
                // emitting.
                if (!ClickThrottle.isFastClick(v)) {
                    // When music change is disabled it returns before the event is logged, so no
                    // change_music event is recorded.
                    if ((l0 as ShortVideoContext).isChangeMusicDisabled()) return
                    val i3w = EventParams7()
                    i3w.putString("creation_id", (l0 as ShortVideoContext).getCreationId())
                    i3w.putString("shoot_way", (l0 as ShortVideoContext).shootWay)
                    // putInt takes the value first and the key second, unlike putString.
                    i3w.putInt((l0 as ShortVideoContext).draftId, "draft_id")
                    i3w.putString("enter_from", "video_shoot_page")
                    i3w.putInt((l0 as ShortVideoContext).videoLength, "creation_duration")
                    // The event is logged before the change is emitted to musicState.
                    EventLogger13.logEvent("change_music", i3w.params)
                    (l1 as ToggleController).musicState.changeMusicEvent.emit(Unit)
                }
            }

            8 -> {
                val guideView = l0 as AutoCutGuideView
                // A click while the guide is already hiding is ignored, so a second tap neither
                // hides it again nor forwards the click a second time.
                if (guideView.guideState == GuideState.HIDING) return
                guideView.hideGuide()
                (l1 as View.OnClickListener?)?.onClick(v)
                if ((l0 as AutoCutGuideView).lottieAnimationType == AutoPlayStateFirstTime) {
                    val templateLottieKey: TemplateLottieKey? = TemplateLottieKeyHolder.templateLottieKey.value
                    if (templateLottieKey?.isQuitAfterClick() == true) {
                        // Saving Long.MAX_VALUE as the show time happens only for the first-time
                        // autoplay animation when the lottie key asks to quit after a click.
                        ActivityShowTimeStore.saveShowTime(Long.MAX_VALUE)
                    }
                }
            }

            9 -> {
                val adapter = l0 as AlbumListAdapter2
                // The old index is kept so both rows can be refreshed: for example moving from row
                // 2 to row 5 notifies row 2 to redraw as unselected and row 5 as selected.
                val previousLastSelectedIndex = adapter.selectedIndex
                adapter.selectedIndex = (l1 as MediaItemHolder).adapterPosition
                (l0 as AlbumListAdapter2).notifyItemChanged(previousLastSelectedIndex)
                (l0 as AlbumListAdapter2).notifyItemChanged((l0 as AlbumListAdapter2).selectedIndex)
                // The clicked view must carry its MediaSelection as its tag (or null); v itself
                // must not be null here.
                val select = v!!.tag as MediaSelection?
                val refresher = (l0 as AlbumListAdapter2).albumRefresher
                if (refresher != null) {
                    // selectedItem is updated only when a refresher exists, so without one only
                    // the highlighted row changes.
                    refresher.refreshAlbum(select, true, (l0 as AlbumListAdapter2).mediaType, true, true, true, true)
                    (l0 as AlbumListAdapter2).selectedItem = select
                }
            }

            10 -> {
                // A holder with no bound model ignores the click.
                val holder = l0 as OnThisDayMediaViewHolder
                val model: OnThisDayTiktokMediaModel? = holder.currentModel
                if (model != null) {
                    // Passes the view held in l1, not the clicked view v.
                    holder.onItemClick.invoke(l1 as View, model)
                }
            }

            // Clicks the target view if there is one, then either stops or releases the
            // presenter's player depending on the version gate.
            11 -> {
                (l0 as LazyApi).targetView?.performClick()
                if (MusicPanelVersionGate.isUiChangeEnabled()) {
                    (l1 as OnThisDayMusicPresenter).getPlayer()?.stopPlayback()
                } else {
                    (l1 as OnThisDayMusicPresenter).getPlayer()?.release()
                }
            }

            // Branches 12 to 14 forward the same task item to the adapter listener's primary,
            // secondary or tertiary handler.
            12 -> (l0 as AigcTaskAdapter).listener.onPrimaryClick(l1 as AsyncTaskItem)
            13 -> (l0 as AigcTaskAdapter).listener.onSecondaryClick(l1 as AsyncTaskItem)
            14 -> (l0 as AigcTaskAdapter).listener.onTertiaryClick(l1 as AsyncTaskItem)
            // Runs the l0 callback before sending the message-clicked event to the tip view.
            15 -> {
                (l0 as Function0<*>).invoke()
                (l1 as SocialAvatarTipView).onClickEvent?.invoke("message clicked")
            }

            // The banner is hidden, the try event reported and key_has_clicked stored before any
            // launch attempt, so these happen whichever path follows.
            16 -> {
                ViewUtils5.setVisibility(l0 as CapCutBannerView, 8)
                CapCutBannerView.reportEvent("try")
                PreferenceStoreProvider.getStore().storeBoolean("key_has_clicked", true)
                val context = l1 as Context
                val packageName = "com.lemon.lvoverseas"
                // If the package lookup throws, the package is treated as absent and the banner's
                // own link is opened instead.
                val packageInfoResult = runCatching {
                    ViewUtils5.getPackageInfo(context.getPackageManager(), packageName, 0)
                }
                if (packageInfoResult.isFailure) {
                    (l0 as CapCutBannerView).openBannerLink()
                } else {
                    val intent = Intent()
                    // The data URI comes from the banner config; with no config or no
                    // actionAndroid the intent has no data.
                    val data: Uri? = CCDiversionEntConfig.getConfig().capcutBanner?.actionAndroid?.let { UriProtector.parse(it) }
                    intent.data = data
                    // Restricting the intent to the package means it can only resolve to an
                    // activity inside that package.
                    intent.setPackage(packageName)
                    val context2 = l1 as Context
                    val resolvedComponent = intent.resolveActivity(context2.getPackageManager())
                    // If nothing in the package handles the intent, it falls back to the banner
                    // link rather than throwing on launch.
                    if (resolvedComponent == null) {
                        (l0 as CapCutBannerView).openBannerLink()
                    } else {
                        val context3 = l1 as Context
                        // The launch goes through the page monitor, then prepareIntent, then
                        // ApiCallHooks.startActivity, in that order.
                        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context3, intent, "Context_startActivity_1")
                        IntentLauncher.prepareIntent(intent, context3)
                        ApiCallHooks.startActivity(context3, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uapPXwL7TDZBBoShiQcr7lWSpFpxzrMGL3dukay", null))
                    }
                }
            }
            // Reports the click, then opens the target app the same way as branch 16, falling back
            // to openCapCut when the package lookup throws.
            17 -> {
                (l0 as CapCutEntryButton).reportEvent("click")
                val context = l1 as Context
                val packageName = "com.lemon.lvoverseas"
                val packageInfoResult = runCatching {
                    ViewUtils5.getPackageInfo(context.getPackageManager(), packageName, 0)
                }
                if (packageInfoResult.isFailure) {
                    (l0 as CapCutEntryButton).openCapCut()
                } else {
                    val capcutButton = CCDiversionEntConfig.getConfig().capcutButton
                    // With no button config nothing further happens: no launch and no fallback.
                    if (capcutButton != null) {
                        // If the version lookup throws, the version is taken as 0 for the range
                        // check.
                        val versionCode = runCatching {
                            ViewUtils5.getPackageInfo(((l1 as Context).getPackageManager()), packageName, 0).versionCode
                        }.getOrDefault(0)
                        // First target app whose version range contains the installed version; a negative bound is open.
                        var matchedApp: CCDiversionEntConfig.SupportTargetAppBean? = null
                        // Example: installed version 250 with entries [100, 200] and [240, -1]:
                        // the first fails because 250 > 200; the second passes the open-upper
                        // check (250 >= 240, max < 0) and is used; an entry of [-1, -1] would
                        // match any version of 0 or more.
                        for (targetApp in capcutButton.supportTargetApp) {
                            val min = targetApp.min
                            val max = targetApp.max
                            val code = versionCode.toLong()
                            if (min <= code && code <= max) {
                                matchedApp = targetApp
                                break
                            }
                            if (code >= min && max < 0L) {
                                matchedApp = targetApp
                                break
                            }
                            if (code <= max && min < 0L) {
                                matchedApp = targetApp
                                break
                            }
                        }
                        // With no matching entry, both the action and the extras are null, and the
                        // blank check below skips launching.
                        val result = if (matchedApp != null) Pair(matchedApp.actionAndroid, matchedApp.extra) else Pair(null, null)
                        val str = result.first as String?
                        val extras = result.second as Map<String, Any>?
                        if (!str.isNullOrBlank()) {
                            val uri = UriProtector.parse(str)
                            if ((uri.scheme?.length ?: 0) <= 0) {
                                val actionIntent = Intent()
                                actionIntent.action = str
                                actionIntent.setPackage(packageName)
                                // The STREAM extra carries whatever the button's materialsProvider
                                // returns, or null when it has none.
                                actionIntent.putExtra("android.intent.extra.STREAM", (l0 as CapCutEntryButton).materialsProvider?.invoke() as ArrayList<*>?)
                                actionIntent.putExtra("strategy_when_materials_empty", "1")
                                if (extras != null) {
                                    for ((key, value) in extras) {
                                        when (value) {
                                            is String -> {
                                                // A `$page_from_tt` placeholder is replaced by the
                                                // lowercased pageFrom name, using Locale.ROOT so the
                                                // result does not depend on the device locale, or by
                                                // an empty string when pageFrom is null.
                                                if (value.contains("\$page_from_tt", false)) {
                                                    actionIntent.putExtra(key, value.replace("\$page_from_tt", (l0 as CapCutEntryButton).pageFrom?.name?.lowercase(Locale.ROOT) ?: "", false))
                                                } else {
                                                    actionIntent.putExtra(key, value)
                                                }
                                            }
                                            is Int -> actionIntent.putExtra(key, value)
                                            is Float -> actionIntent.putExtra(key, value)
                                            else -> actionIntent.putExtra(key, value.toString())
                                        }
                                    }
                                }
                                // Sets the MIME type after all extras are added; setting the type
                                // on an Intent clears its data, which this action intent does not
                                // use.
                                actionIntent.type = "*/*"
                                // An action no activity in the package resolves falls back to
                                // openCapCut.
                                if (actionIntent.resolveActivity((l1 as Context).packageManager) == null) {
                                    (l0 as CapCutEntryButton).openCapCut()
                                } else {
                                    RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(l1 as Context, actionIntent, "Context_startActivity_1")
                                    IntentLauncher.prepareIntent(actionIntent, l1 as Context)
                                    ApiCallHooks.startActivity(l1 as Context, actionIntent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uapPXwL7TDZBBoShiQcr7lWXzFGC9HKl4Vu", null))
                                }
                            } else {
                                // Scheme URIs are sent as intent data without the STREAM or config
                                // extras.
                                val intent = Intent()
                                intent.data = UriProtector.parse(str)
                                intent.setPackage(packageName)
                                // As with the action path, an unresolved intent falls back to
                                // openCapCut instead of launching.
                                if (intent.resolveActivity((l1 as Context).packageManager) == null) {
                                    (l0 as CapCutEntryButton).openCapCut()
                                } else {
                                    RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(l1 as Context, intent, "Context_startActivity_1")
                                    IntentLauncher.prepareIntent(intent, l1 as Context)
                                    ApiCallHooks.startActivity(l1 as Context, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uapPXwL7TDZBBoShiQcr7lWXzFGC9HKl4Vu", null))
                                }
                            }
                        }
                    }
                }
            }

            18 -> {
                val adapter = l0 as VideoImageMixedBaseAdapter
                // The load-more placeholder item triggers loadMore; any other item goes to the
                // item listener, if one is set.
                if (adapter.isLoadMoreModel(l1 as TikTokMediaModel)) {
                    (l0 as VideoImageMixedBaseAdapter).loadMore(l1 as TikTokMediaModel)
                }
                else (l0 as VideoImageMixedBaseAdapter).itemListener?.onItemClick(l1 as TikTokMediaModel, v)
            }

            19 -> {
                val dialog = l0 as DiscardDialog
                val callback = l1 as Function0<*>
                val label = NewCutPlayerActivity._pnsPageId
                // The dialog is dismissed and reported to DialogUtils4 before the callback runs,
                // so the callback sees it already closed.
                dialog.dismiss()
                DialogUtils4.onDialogDismissed(dialog)
                callback.invoke()
            }

        }
    }
}
