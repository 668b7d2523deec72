/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the actionId given
 * at construction picks one static handler in the companion object, and that handler casts the
 * shared target field to the type it expects and acts on it. The handlers cover emote editing,
 * share panels, media preview selection, avatar creation, search history rows, voucher and product
 * cards, audio playback and dialog buttons. The only state is the target object, which handlers
 * read and change in place. An actionId must be paired with a target of the matching type, or the
 * cast in its handler throws ClassCastException at click time.
 */
package Y

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.ecommerce.pdp.ui.PdpBulletBottomSheetFragment
import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent
import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment
import com.ss.android.ugc.aweme.feed.model.getEnterpriseType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventGuestShareDialog
import com.ss.android.ugc.aweme.live.livehostimpl.edit.EmoteEditDialogFragment
import com.ss.android.ugc.aweme.music.ui.reuseaudio.ReuseAudioDetailFragment
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.view.autocreation.ProfileNaviAutoCreationCameraContainerFragment
import com.ss.android.ugc.aweme.view.autocreation.ProfileNaviAutoCreationSkinToneFragment
import com.ss.android.ugc.aweme.viewModel.ProfileNaviAutoCreationViewModel
import com.ss.android.ugc.tiktok.lite.R
import com.zhihu.matisse.internal.ui.widget.IncapableDialog
import java.util.Date
import org.json.JSONObject
import app.ui.AnchorEventTracker2
import app.ui.AudioRequest
import app.ui.AvatarAdapter2
import app.ui.BaseSharePanel
import app.BottomSheetHolder
import app.ui.ClickEvent6
import app.ClickTarget
import app.ui.DefaultSearchParams
import app.DialogShower3
import app.DialogUtils
import app.ui.DialogUtils4
import app.DismissReason
import app.ui.DisplayUtils3
import app.ui.EventBus2
import app.EventLogger13
import app.ui.EventTracker28
import app.ExecutorHolder
import app.ui.FragmentLoadCallback
import app.ui.HistoryEvent
import app.ui.HistoryItemHolder
import app.ui.ImpressionTracker3
import app.ItemSelectionHelper
import app.ui.LiveEventFactory
import app.MediaSizeUtils
import app.ui.MusicClickReporter
import app.ui.MusicPickerState
import app.ui.OptimizerHelper
import app.PanelActionHandler
import app.ui.ParamsBuilder
import app.PlayerState
import app.PreviewActivity
import app.ui.ProductCardView3
import app.ui.ProgressDialogBuilder
import app.ui.SchemeRouter5
import app.ui.SearchHistoryDeleter
import app.SharePanelDialog
import app.StringBuilderUtils
import app.ui.VoucherCardView
import app.ui.VoucherPreviewCard
import app.ui.ViewClickThrottle2

/**
 * target is a mutable field read on every click, so reassigning it changes what later clicks act
 * on, while actionId is fixed for the listener's lifetime.
 */
class ACListenerS147S0100000_29(
    @JvmField var target: Any?,
    @JvmField val actionId: Int
) : View.OnClickListener {

    /**
     * Lets callers pass a ClickTarget directly; it is stored in the same untyped target field as
     * any other object.
     */
    constructor(target: ClickTarget, actionId: Int) : this(target as Any?, actionId)

    /**
     * Only ids 0, 1, 10, 11, 12 and 100 to 124 have handlers; any other actionId falls to the
     * empty branch and the click does nothing.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            12 -> `onClick$12`(this, view)
            100 -> `onClick$100`(this, view)
            101 -> `onClick$101`(this, view)
            102 -> `onClick$102`(this, view)
            103 -> `onClick$103`(this, view)
            104 -> `onClick$104`(this, view)
            105 -> `onClick$105`(this, view)
            106 -> `onClick$106`(this, view)
            107 -> `onClick$107`(this, view)
            108 -> `onClick$108`(this, view)
            109 -> `onClick$109`(this, view)
            110 -> `onClick$110`(this, view)
            111 -> `onClick$111`(this, view)
            112 -> `onClick$112`(this, view)
            113 -> `onClick$113`(this, view)
            114 -> `onClick$114`(this, view)
            115 -> `onClick$115`(this, view)
            116 -> `onClick$116`(this, view)
            117 -> `onClick$117`(this, view)
            118 -> `onClick$118`(this, view)
            119 -> `onClick$119`(this, view)
            120 -> `onClick$120`(this, view)
            121 -> `onClick$121`(this, view)
            122 -> `onClick$122`(this, view)
            123 -> `onClick$123`(this, view)
            124 -> `onClick$124`(this, view)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS147S0100000_29, view: View) {
            // Marks the edit as finished before any work starts, so the reason is already DONE
            // while the background task runs.
            val fragment = listener.target as EmoteEditDialogFragment
            fragment.dismissReason = DismissReason.DONE
            // The progress dialog is built only once and stored on the fragment, so repeated
            // clicks reuse the same dialog instead of stacking new ones.
            if (fragment.progressDialog == null) {
                val builder = ProgressDialogBuilder(fragment.context)
                builder.message = DisplayUtils3.getStringResource(R.string.vvv)
                fragment.progressDialog = builder.build()
            }
            // Read back from the fragment because progressDialog is nullable; showing is skipped
            // if no dialog is present.
            val progressDialog = (listener.target as EmoteEditDialogFragment).progressDialog
            if (progressDialog != null) {
                DialogUtils.showDialog(progressDialog)
            }
            // The dialog is shown first on the calling thread, then the runnable with action 1 is
            // queued on the IO executor so its work stays off the main thread.
            ExecutorHolder.ioExecutor()
                .execute(ARunnableS114S0100000_29(listener.target as EmoteEditDialogFragment, 1))
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as EmoteEditDialogFragment
            // Re-applies the fragment's current sourceId before the event is logged.
            fragment.applySourceId(fragment.sourceId)

            val factory = LiveEventFactory.createEvent("livesdk_sub_emote_edit_page_add_text")
            val emoteParams = (listener.target as EmoteEditDialogFragment).emoteParams
            if (emoteParams != null) {
                val logInfo = emoteParams.logInfo
                if (logInfo != null) {
                    // Copies each logInfo entry into the event, turning the value into a string;
                    // if emoteParams or logInfo is null the event is still sent with no extra
                    // entries.
                    for ((key, value) in logInfo) {
                        factory.putValue(value.toString(), key)
                    }
                }
            }
            // Sends the event once, after all entries have been added.
            factory.eventLogger()
        }

        @JvmStatic
        fun `onClick$10`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as PdpBulletBottomSheetFragment).dismissAllowingStateLoss()
        }

        /**
         * dismissAllowingStateLoss closes the sheet even after the fragment state was saved, at
         * the cost of that dismissal possibly not being restored.
         */
        @JvmStatic
        fun `onClick$100`(listener: ACListenerS147S0100000_29, view: View) {
            val level = OptimizerHelper.level
            // Builds a message naming the callback, then asks the callback to reload; when target
            // is null only the message is built and nothing reloads.
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("createUniversalErrorStatus, refresher:")
                    .append(listener.target as FragmentLoadCallback?)
            )
            (listener.target as FragmentLoadCallback?)?.onFragmentLoad()
        }

        @JvmStatic
        fun `onClick$101`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = listener.target as BaseSharePanel
            val aweme = dialog.aweme
            // With no aweme attached the click does nothing and the panel stays open.
            if (aweme != null) {
                // The item is saved in the aweme service before the detail page opens, and that
                // page is requested with query_aweme_mode set to from_local.
                ServiceManager.get().getService(IAwemeService::class.java).saveAweme(aweme)

                val router = SchemeRouter5.get()
                val context = dialog.activity
                val baseUrl = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("aweme://aweme/detail/")
                        .append(aweme.aid)
                )
                val builder = AnchorEventTracker2(baseUrl)
                builder.recordItem(aweme.getEnterpriseType(), "profile_enterprise_type")
                builder.putParam("query_aweme_mode", "from_local")
                builder.putParam("enter_from", "release")
                builder.putParam("com.ss.android.ugc.aweme.intent.extra.EVENT_TYPE", "upload")
                router.open(context, builder.buildUrl())

                // The publish status is updated and the panel dismissed only after the route has
                // been opened.
                ServiceManager.get().getService(IExternalService::class.java).publishService().setPublishStatus(11)
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun `onClick$102`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as PreviewActivity
            // An empty adapter returns at once, so ListProtector.get is never asked for a page
            // that does not exist.
            if (activity.previewAdapter.count <= 0) {
                return
            }

            // The item toggled is the one on the page the ViewPager currently shows.
            val item = ListProtector.get(activity.previewAdapter.items, activity.viewPager.currentItem)
            if (activity.selection.selectedItems.contains(item)) {
                activity.selection.remove(item)
                if (activity.config.countable) {
                    // In countable mode, deselecting passes Int.MIN_VALUE to setCheckedNum rather
                    // than a count.
                    activity.checkView.setCheckedNum(Int.MIN_VALUE)
                } else {
                    activity.checkView.setChecked(false)
                }
            } else {
                // findSelected yields a cause or null, and notifyChanged is told about that cause
                // whether or not the item ends up added.
                val cause = activity.selection.findSelected(item)
                ItemSelectionHelper.notifyChanged(activity, cause)
                // Only an item without a rejection cause gets selected
                if (cause == null) {
                    activity.selection.add(item)
                    if (activity.config.countable) {
                        // Countable mode shows the number the selection assigns to this item, not
                        // a plain tick.
                        activity.checkView.setCheckedNum(activity.selection.getCheckedNum(item))
                    } else {
                        activity.checkView.setChecked(true)
                    }
                }
            }
            // Runs on every path past the empty check, so the bottom bar reflects both additions
            // and removals.
            activity.updateBottomBar()
        }

        @JvmStatic
        fun `onClick$103`(listener: ACListenerS147S0100000_29, view: View) {
            val activity = listener.target as PreviewActivity
            // Counts selected items for which LIZIZ() is true and whose size, converted to
            // megabytes, is above config.maxSelectable; for example, if one of two selected items
            // matches, the count is 1.
            val countOverMaxSize = activity.selection.selectedItems.indices.count { index ->
                val item = ListProtector.get(ArrayList(activity.selection.selectedItems), index)
                item.LIZIZ() && MediaSizeUtils.toMb(item.size) > activity.config.maxSelectable
            }

            // Any match shows the dialog with the count and the limit and returns before the
            // checked state is touched.
            if (countOverMaxSize > 0) {
                IncapableDialog.newInstance(
                    "",
                    activity.getString(
                        R.string.ktg,
                        countOverMaxSize,
                        activity.config.maxSelectable
                    )
                ).show(activity.supportFragmentManager, IncapableDialog::class.java.name)
                return
            }

            // Flips checkedState, pushes it to colorView and, only when unchecking, also resets
            // the colour to -1.
            activity.checkedState = !activity.checkedState
            activity.colorView.setChecked(activity.checkedState)
            if (!activity.checkedState) {
                activity.colorView.setColor(-1)
            }
        }

        @JvmStatic
        fun `onClick$104`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as AvatarAdapter2).holder.refresh()
        }

        @JvmStatic
        fun `onClick$105`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as ProfileNaviAutoCreationCameraContainerFragment
            // end_time is the current time as epoch milliseconds, turned into a decimal string.
            val endTime = Date().time.toString()
            val params = ParamsBuilder()
            params.appendParam("end_time", endTime)
            params.appendParam("enter_from", "avatar_hub")
            params.appendParam("enter_method", "click")
            // The exit event is logged before the view model exits, so it is recorded even if
            // exiting tears the screen down.
            EventLogger13.logEvent("exit_auto_avatar_scan", params.map)
            (fragment.viewModelLazy.value as ProfileNaviAutoCreationViewModel).exit()
        }

        @JvmStatic
        fun `onClick$106`(listener: ACListenerS147S0100000_29, view: View) {
            val endTime = Date().time.toString()
            val params = ParamsBuilder()
            params.appendParam("end_time", endTime)
            params.appendParam("enter_from", "avatar_hub")
            params.appendParam("enter_method", "click")
            // Same parameters as the camera exit, but under the skin tone event name and through
            // that fragment's view model.
            EventLogger13.logEvent("exit_auto_avatar_skin_tone", params.map)
            (listener.target as ProfileNaviAutoCreationSkinToneFragment).viewModel().exit()
        }

        @JvmStatic
        fun `onClick$107`(listener: ACListenerS147S0100000_29, view: View) {
            // The drop-down height is the item height times the item count, capped at 6 items;
            // with 48px items, 10 entries give 288px and 3 entries give 144px.
            val itemHeight = view.resources.getDimensionPixelSize(R.dimen.dx)
            val maxHeight = if ((listener.target as BottomSheetHolder).adapter.count > 6) {
                itemHeight * 6
            } else {
                itemHeight * (listener.target as BottomSheetHolder).adapter.count
            }

            val sheet = (listener.target as BottomSheetHolder).sheet
            // Accepts a non-negative height, MATCH_PARENT (-1) or WRAP_CONTENT (-2)
            if (maxHeight < 0 && -2 != maxHeight && -1 != maxHeight) {
                throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
            }
            // The height is assigned before show() so the sheet opens at the computed size.
            sheet.dropDownHeight = maxHeight
            (listener.target as BottomSheetHolder).sheet.show()
        }

        @JvmStatic
        fun `onClick$108`(listener: ACListenerS147S0100000_29, view: View) {
            // Rapid repeat clicks on the same view return here before anything is deleted or
            // tracked.
            if (ViewClickThrottle2.isThrottled(view)) {
                return
            }
            val holder = listener.target as HistoryItemHolder
            // The entry is removed by keyword, with a missing history or keyword replaced by an
            // empty string.
            SearchHistoryDeleter.deleteHistory(holder.itemView, holder.history?.keyword ?: "")

            val searchHistory = SearchHistory()
            searchHistory.keyword = holder.history?.keyword ?: ""
            searchHistory.type = 0
            // Posts a HistoryEvent with type 0 for the same keyword to the event bus.
            EventBus2.post(HistoryEvent(searchHistory))

            val params = JSONObject()
            // Extra parameters go in first, so the fixed keys put afterwards replace any extras
            // with the same names, because JSONObject.put overwrites existing keys.
            holder.extraParams?.forEach { params.put(it.key, it.value) }
            params.put("search_keyword", holder.history?.keyword ?: "")
            params.put("action_type", "clear")
            params.put("order", holder.order)
            EventTracker28.track("search_history", params)
        }

        @JvmStatic
        fun `onClick$109`(listener: ACListenerS147S0100000_29, view: View) {
            // Unlike the clear handler, this one has no throttle check, so every click posts
            // ClickEvent6 and logs.
            EventBus2.post(ClickEvent6())

            val extra = JSONObject()
            val holder = listener.target as HistoryItemHolder
            extra.put("searchFrom", holder.searchFrom ?: "")
            extra.put("enter_from", "search_transfer")
            extra.put("search_entrance", holder.searchEntrance)
            extra.put("enterFrom", "")
            extra.put("enterMethod", "search_history")
            extra.put("keyword", holder.history?.keyword ?: "")
            // enter_from ends up holding the search source
            extra.put("enter_from", holder.searchFrom ?: "")
            // The search parameters are bound to the row view before the tracking event is sent.
            ImpressionTracker3.bind(holder.itemView, DefaultSearchParams(extra))

            // Builds the same tracking payload as the clear handler, with action_type set to click
            // instead.
            val params = JSONObject()
            (listener.target as HistoryItemHolder).extraParams?.forEach { params.put(it.key, it.value) }
            params.put("search_keyword", (listener.target as HistoryItemHolder).history?.keyword ?: "")
            params.put("action_type", "click")
            params.put("order", (listener.target as HistoryItemHolder).order)
            EventTracker28.track("search_history", params)
        }

        @JvmStatic
        fun `onClick$11`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as IMDetailPageComponent).performAction(-1, "click")
        }

        @JvmStatic
        fun `onClick$110`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as HistoryItemHolder).reportHistoryClick()
        }

        @JvmStatic
        fun `onClick$111`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as HistoryItemHolder).reportHistoryClick()
        }

        @JvmStatic
        fun `onClick$112`(listener: ACListenerS147S0100000_29, view: View) {
            // Forwards the click, with the original view, to the card's optional close listener;
            // with none set the click is ignored.
            val target = listener.target as ProductCardView3
            val handler = target.closeClickListener
            if (handler != null) {
                handler.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$113`(listener: ACListenerS147S0100000_29, view: View) {
            // Same forwarding as the product card, here for the voucher card's close listener.
            val target = listener.target as VoucherCardView
            val handler = target.closeClickListener
            if (handler != null) {
                handler.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$114`(listener: ACListenerS147S0100000_29, view: View) {
            // Forwards to the voucher card's action listener instead of its close listener.
            val target = listener.target as VoucherCardView
            val handler = target.actionClickListener
            if (handler != null) {
                handler.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$115`(listener: ACListenerS147S0100000_29, view: View) {
            // Forwards to the preview card's close listener when one is set.
            val target = listener.target as VoucherPreviewCard
            val handler = target.closeClickListener
            if (handler != null) {
                handler.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$116`(listener: ACListenerS147S0100000_29, view: View) {
            // Forwards to the preview card's action listener when one is set.
            val target = listener.target as VoucherPreviewCard
            val handler = target.actionClickListener
            if (handler != null) {
                handler.onClick(view)
            }
        }

        @JvmStatic
        fun `onClick$117`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as PanelActionHandler).dismissPanel()
        }

        @JvmStatic
        fun `onClick$118`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as ReuseAudioDetailFragment
            val viewModel = fragment.viewModel
            // Sets playState to PLAY and pauses the engine only if a player exists and is
            // currently playing.
            if (viewModel != null) {
                viewModel.playState.value = PlayerState.PLAY
                if (viewModel.player != null && viewModel.player!!.engine.isPlaying) {
                    viewModel.player?.engine?.pause()
                }
            }

            val musicFragment = listener.target as ReuseAudioDetailFragment
            val musicDetailModel = musicFragment.musicDetailViewModel
            if (musicDetailModel != null) {
                // url is null unless both the view model and its urlLiveData exist.
                val url = if (musicFragment.viewModel != null && musicFragment.viewModel!!.urlLiveData != null) {
                    musicFragment.viewModel!!.urlLiveData.value
                } else {
                    null
                }

                // The index falls back to 0 when the view model, its indexLiveData or the held
                // value is missing; a null value likewise gives 0.
                val playIndex = if ((listener.target as ReuseAudioDetailFragment).viewModel != null
                    && (listener.target as ReuseAudioDetailFragment).viewModel!!.indexLiveData != null
                ) {
                    (listener.target as ReuseAudioDetailFragment).viewModel!!.indexLiveData.value as Int? ?: 0
                } else {
                    0
                }

                // postValue hands the pair to the music detail model asynchronously, so observers
                // get it on the main thread later.
                musicDetailModel.pairLiveData.postValue(Pair(url, playIndex))
            }
        }

        @JvmStatic
        fun `onClick$119`(listener: ACListenerS147S0100000_29, view: View) {
            val fragment = listener.target as ReuseAudioDetailFragment
            // Without a view model the click does nothing, not even the report.
            val viewModel = fragment.viewModel ?: return

            val musicId = fragment.musicId
            // States other than PLAY and PAUSE fall to the empty branch and neither play nor
            // report.
            when (viewModel.playState.value) {
                PlayerState.PLAY -> {
                    // A track in trackLiveData takes priority; the URL list is used only when no
                    // track is held.
                    if (viewModel.trackLiveData.value != null) {
                        viewModel.player?.engine?.playRequest(
                            AudioRequest().apply {
                                autoPlay = true
                                music = viewModel.trackLiveData.value
                            }
                        )
                    } else if (viewModel.urlLiveData.value != null) {
                        viewModel.player?.engine?.playRequest(
                            AudioRequest().apply {
                                autoPlay = true
                                urls = viewModel.urlLiveData.value?.urlList
                            }
                        )
                    }
                    // The "play" report is sent even when neither a track nor a URL was available
                    // to play.
                    MusicClickReporter.reportClickPlay(musicId, "play")
                }
                PlayerState.PAUSE -> {
                    if (viewModel.player != null) {
                        // Pauses the engine if one exists, then sets playState to PLAY and reports
                        // "pause".
                        viewModel.player?.engine?.pause()
                    }
                    viewModel.playState.value = PlayerState.PLAY
                    MusicClickReporter.reportClickPlay(musicId, "pause")
                }
                else -> {}
            }
        }

        @JvmStatic
        fun `onClick$12`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as ECLiveVideoReplayFragment).activity?.finish()
        }

        @JvmStatic
        fun `onClick$120`(listener: ACListenerS147S0100000_29, view: View) {
            val params = ParamsBuilder()
            params.appendParam("enter_from", "avatar_hub")
            params.appendParam("exit_method", "cancel")
            // The cancel event is logged before the dialog is touched.
            EventLogger13.logEvent("cancel_more_option_avatar_profile", params.map)
            val dialog = listener.target as MusicPickerState
            // dismissed is set to false before dismiss() runs, then cleanup runs once the dialog
            // is closed.
            dialog.dismissed = false
            dialog.dismiss()
            DialogUtils4.cleanup(dialog)
        }

        @JvmStatic
        fun `onClick$121`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as LiveEventGuestShareDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$122`(listener: ACListenerS147S0100000_29, view: View) {
            (listener.target as DialogShower3).show(null)
        }

        @JvmStatic
        fun `onClick$123`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = listener.target as SharePanelDialog
            // Runs the confirm action before dismissing, so it executes while the dialog is still
            // attached; cleanup comes last.
            dialog.actions.confirm()
            dialog.dismiss()
            DialogUtils4.cleanup(dialog)
        }

        @JvmStatic
        fun `onClick$124`(listener: ACListenerS147S0100000_29, view: View) {
            val dialog = listener.target as SharePanelDialog
            // Mirrors the confirm handler but runs the cancel action, followed by the same dismiss
            // and cleanup order.
            dialog.actions.cancel()
            dialog.dismiss()
            DialogUtils4.cleanup(dialog)
        }
    }
}
