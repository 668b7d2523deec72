/*
 * Routes clicks from many live-room screens through one View.OnClickListener type. The `target`
 * field holds the object that a click acts on. Each companion function casts `target` to one
 * concrete type and runs that click's logic. The types include the poll dialog, the live center
 * entrance widget and panel, pinned-message holders, the fans club join dialog, confirm and
 * message dialogs, and emote and subscribe view holders. Whoever sets `target` must give it the
 * type that the chosen function expects, because every cast is unchecked. None of the functions
 * reads its `view` argument.
 */
package Y

import android.content.Context
import android.view.View
import app.ui.AdminChecker
import app.ui.BanCapability
import app.ui.BaseMessageHolder
import app.ui.CardType11
import app.ui.CardType12
import app.ui.CueSubType
import app.ui.DailyChallengeCardHolder
import app.ui.DialogLogInfo
import app.ui.DialogTracker3
import app.ui.DisplayUtils3
import app.ui.EmoteEventTracker
import app.ui.EmotePackageSummaryViewHolder
import app.ui.EmotePanelHolder
import app.ui.EmotePreviewViewHolder
import app.ui.FansClubEventReporter
import app.ui.LiveCenterPanel
import app.ui.LiveCenterShowData
import app.ui.LiveEventFactory
import app.ui.LiveLocalSettings
import app.ui.LiveSettings3
import app.ui.LiveUtilsKt
import app.ui.Logger26
import app.ui.LopItem
import app.ui.MessageDialog
import app.ui.MsgNotifyLifecycleManager
import app.ui.PinnedMessageBaseHolder
import app.ui.PinnedMessageViewHolder
import app.ui.PollEntranceTracker
import app.ui.ServiceLocator26
import app.ui.StringBuilderUtils
import app.ui.SubscribeBannerViewHolder
import app.ui.SubscribedCountViewHolder
import app.ui.ToastUtils
import app.ui.ViewUtils5
import app.ui.ViolationCard2
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterStateRemoveOnClick
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dialog.CommonBottomConfirmDialog
import com.bytedance.android.livesdk.gallery.setting.GallerySettingDialog
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMockToolSwitch
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.FansClubJoinDialogV4
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.tiktok.lite.R

import emotes.viewholder.EmotePanelViewModel

import kotlin.jvm.internal.AwS544S0100000_17

open class ACListenerS136S0100000_17 : View.OnClickListener {
    /**
     * The object that the click acts on. Each function casts it with a plain `as` to a non-null
     * type, so a null or mismatched target throws instead of being skipped.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Handles the custom poll entry in the poll dialog. Tracking runs first and fires even
         * when the action is later refused. After that, a disallowed poll status or a banned
         * channel shows a toast and stops. Only otherwise does it reach disableCustomPollFunction.
         */
        @JvmStatic
        fun `onClick$138`(clickListener: ACListenerS136S0100000_17, view: View) {
            val dataChannel = (clickListener.target as PollAndGiftVoteDialog).dataChannel
            // The admin-only select report is skipped when the dialog has no data channel.
            if (dataChannel != null && AdminChecker.isAdmin(dataChannel)) {
                PollEntranceTracker.reportVotePageIconSelect((clickListener.target as PollAndGiftVoteDialog).dataChannel, "click", "text_poll")
            }
            val dataChannel2 = (clickListener.target as PollAndGiftVoteDialog).dataChannel
            // The entrance-click event is logged for every user, admin or not, and carries two
            // fixed values besides the poll params.
            val event = LiveEventFactory.create("livesdk_anchor_custom_poll_entrance_click")
            event.setDataChannelLogs(dataChannel2)
            PollEntranceTracker.fillPollParams(event, dataChannel2)
            event.putValue(0, "have_red_dot")
            event.putValue("select_vote_panel", "request_page")
            event.eventLogger()
            val customPollAndGiftDialog = clickListener.target as PollAndGiftVoteDialog
            val pollStatus = customPollAndGiftDialog.pollStatus
            // Only a status of -1 or 2 lets the click continue. For example, a status of 0 or 1
            // shows the toast and returns before the ban check.
            if (pollStatus != -1 && pollStatus != 2) {
                ToastUtils.showToastRes(R.string.ve2)
                return
            }
            val dataChannel3 = customPollAndGiftDialog.dataChannel
            // With no data channel the ban check is skipped entirely and the poll function is
            // disabled.
            if (dataChannel3 != null) {
                // A channel without a BanCapability entry counts as not banned.
                val banCapability = dataChannel3.get(LiveBanCapabilityChannel::class.java) as BanCapability?
                if (banCapability != null && banCapability.banned) {
                    ToastUtils.showToastRes(R.string.pod)
                    return
                }
            }
            (clickListener.target as PollAndGiftVoteDialog).disableCustomPollFunction()
        }

        @JvmStatic
        fun `onClick$139`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as PinnedMessageViewHolder).onNameClick()
        }

        /**
         * Handles a click on the live center entrance. In local test builds with the mock switch
         * on, it only applies the mock state and counts the click, then returns before any real
         * handling.
         */
        @JvmStatic
        fun `onClick$14`(clickListener: ACListenerS136S0100000_17, view: View) {
            if (ServiceLocator26.getService(IHostAppContext::class.java).isLocalTest()) {
                val mockToolSwitch = LiveCenterMockToolSwitch.INSTANCE
                if (mockToolSwitch.isEnable()) {
                    (clickListener.target as LiveCenterEntranceWidget).applyMockState(mockToolSwitch.getValue())
                    (clickListener.target as LiveCenterEntranceWidget).mockClickCount++
                    return
                }
            }
            // Picks the layout name for the show event. In VIDEO mode with an ANCHOR_CUE head card
            // it uses TIPS_LYNX. Otherwise a PLAY_BOOK head card gives PLAY_BOOK in any mode, and
            // anything else gives an empty string. The show event is posted before the cue manager
            // is checked, so it is sent even when the manager is null.
            val mode = (clickListener.target as LiveCenterEntranceWidget).dataChannel.get(LiveModeChannel::class.java)
            val videoCueManager = if (mode == LiveMode.VIDEO) (clickListener.target as LiveCenterEntranceWidget).cueManager else null
            val layoutName: String
            if (videoCueManager != null && videoCueManager.isHeadState(CardType11.ANCHOR_CUE)) {
                layoutName = CardType12.TIPS_LYNX.getLayoutName()
            } else {
                val headCueManager = (clickListener.target as LiveCenterEntranceWidget).cueManager
                layoutName = if (headCueManager != null && headCueManager.isHeadState(CardType11.PLAY_BOOK)) CardType12.PLAY_BOOK.getLayoutName() else ""
            }
            (clickListener.target as LiveCenterEntranceWidget).dataChannel
                .put(LiveCenterShowEvent::class.java, LiveCenterShowData("click", layoutName, true, 8))
            // With no cue manager the click ends after the show event.
            val cueManager = (clickListener.target as LiveCenterEntranceWidget).cueManager
            if (cueManager != null) {
                cueManager.sendStateEvent("click", CueSubType.SUB_TYPE_CLICK)
                val currentCard = cueManager.currentCard
                // A null current card passes the DEFAULT test because null differs from DEFAULT,
                // so isEnabled alone decides in that case.
                if (currentCard?.type != CardType11.DEFAULT && cueManager.isEnabled(currentCard)) {
                    val builder = StringBuilderUtils.newBuilder().append("live center id: ")
                    Logger26.info("EffectNotify#clickLog", StringBuilderUtils.toText(builder.append(cueManager.activeRequest?.id)))
                    val requestId = cueManager.activeRequest?.id
                    // Manual routing needs an active request id. Without one, only the log line is
                    // written.
                    if (requestId != null) {
                        MsgNotifyLifecycleManager.routeManually(cueManager.getDataChannel(), requestId)
                    }
                }
                // Card types handled here skip the generic remove-on-click setting
                val handledByType = when (cueManager.currentCard?.type) {
                    // PUNISH removes the card only when it is a ViolationCard2. It still returns
                    // true, so the generic removal below is skipped either way.
                    CardType11.PUNISH -> {
                        val punishCard = cueManager.currentCard
                        if (punishCard is ViolationCard2) {
                            cueManager.tryRemoveState(punishCard, true)
                        }
                        true
                    }
                    // SMB keeps a click count per challenge season. For example, a stored map {5:
                    // 2} with season 5 becomes {5: 3}. A card without a message counts under
                    // season 0.
                    CardType11.SMB -> {
                        val challengeCard = cueManager.currentCard
                        if (challengeCard is DailyChallengeCardHolder) {
                            val message = challengeCard.challengeMessage
                            val season = message?.season ?: 0L
                            // Count clicks per challenge season
                            val clickCounts = LiveSettings3.dailyChallengeClickCounts
                            // A missing stored map starts as an empty LinkedHashMap. The map is
                            // written back with setValue after the increment.
                            val countMap: MutableMap<Long, Int> = clickCounts.value() ?: LinkedHashMap()
                            val count = countMap[season]
                            countMap[season] = (count ?: 0) + 1
                            clickCounts.setValue(countMap)
                        }
                        true
                    }
                    // DEFAULT does nothing but counts as handled, so the remove-on-click setting
                    // never applies to it.
                    CardType11.DEFAULT -> true
                    // LOP follows the same pattern as PUNISH: it removes the card only when it is
                    // a LopItem and always reports the type as handled.
                    CardType11.LOP -> {
                        val lopCard = cueManager.currentCard
                        if (lopCard is LopItem) {
                            cueManager.tryRemoveState(lopCard, true)
                        }
                        true
                    }
                    else -> false
                }
                // Only card types not listed above, including a null type, fall through to the
                // setting-controlled removal.
                if (!handledByType && LiveCenterStateRemoveOnClick.INSTANCE.getValue()) {
                    val card = cueManager.currentCard
                    if (card != null) {
                        cueManager.tryRemoveState(card, true)
                    }
                }
                // This reads currentCard again after any removal above, so the boost check sees
                // whatever card is current at that point.
                if (cueManager.currentCard?.type == CardType11.BOOST_CARD) {
                    val widget: LiveWidget? = cueManager.getWidget()
                    // With no widget, a null channel is passed to setDataChannelLogs and the event
                    // is still logged.
                    val channel = widget?.dataChannel
                    val boostEvent = LiveEventFactory.create("livesdk_live_service_flare_guidance")
                    boostEvent.setDataChannelLogs(channel)
                    boostEvent.putValue("click", "action_type")
                    boostEvent.eventLogger()
                    return
                }
            }
        }

        @JvmStatic
        fun `onClick$140`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as PinnedMessageViewHolder).openCommentField()
        }

        /**
         * Handles the close action on a pinned-message holder and acts only when `pinned` is
         * false. An anchor, as judged from the message context's channel, gets the unpin panel.
         * Any other user gets a "close" track followed by a direct unpin by context id and source
         * id.
         */
        @JvmStatic
        fun `onClick$141`(clickListener: ACListenerS136S0100000_17, view: View) {
            val propView = clickListener.target as PinnedMessageBaseHolder
            if (!propView.pinned) {
                val messageContext = propView.messageContext
                // A null message context passes a null channel to the anchor check.
                if (LiveUtilsKt.isAnchorWithFlag(messageContext?.channel)) {
                    if ((clickListener.target as PinnedMessageBaseHolder).messageContext != null) {
                        ServiceLocator26.getService(IPublicScreenService::class.java).showUnpinPanel()
                    }
                } else {
                    (clickListener.target as PinnedMessageBaseHolder).trackPlatformClick("close")
                    // With no message context the "close" track is still sent but nothing is
                    // unpinned.
                    val baseHolder: BaseMessageHolder = clickListener.target as PinnedMessageBaseHolder
                    val messageContext2 = baseHolder.messageContext
                    if (messageContext2 != null) {
                        ServiceLocator26.getService(IPublicScreenService::class.java).unpinMessage(messageContext2.contextId, baseHolder.sourceId, false)
                        return
                    }
                }
            }
        }

        /**
         * The tracking label is read before the toggle, so an expanded text reports "extent" and a
         * folded one reports "fold". Swapping the order would invert the labels.
         */
        @JvmStatic
        fun `onClick$142`(clickListener: ACListenerS136S0100000_17, view: View) {
            if ((clickListener.target as PinnedMessageBaseHolder).getExpandableText().expanded) {
                (clickListener.target as PinnedMessageBaseHolder).trackPlatformClick("extent")
            } else {
                (clickListener.target as PinnedMessageBaseHolder).trackPlatformClick("fold")
            }
            val expandableText = (clickListener.target as PinnedMessageBaseHolder).getExpandableText()
            expandableText.toggleExpand(true)
        }

        /**
         * Only shows a toast, whose text depends on the fans club panel V2 setting, and reports
         * the join button click with "alert". No join request is made.
         */
        @JvmStatic
        fun `onClick$143`(clickListener: ACListenerS136S0100000_17, view: View) {
            ToastUtils.showToast(DisplayUtils3.getStringResource(if (FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2()) R.string.v98 else R.string.nvj))
            val source = (clickListener.target as FansClubJoinDialogV4).source
            FansClubEventReporter.reportJoinButtonClick(false, source, "alert")
        }

        /**
         * Starts a fans club join. The loading state and `joining = true` are set before the
         * view-model checks. This function does not clear them when the proxy view model or the
         * join view model is null and no request is sent.
         */
        @JvmStatic
        fun `onClick$144`(clickListener: ACListenerS136S0100000_17, view: View) {
            val giftTipView = (clickListener.target as FansClubJoinDialogV4).giftTipView
            giftTipView?.startLoading()
            val joinDialog = clickListener.target as FansClubJoinDialogV4
            joinDialog.joining = true
            val proxyViewModel = joinDialog.proxyViewModel
            if (proxyViewModel != null) {
                val context: Context? = joinDialog.context
                val currentDialog = clickListener.target as FansClubJoinDialogV4
                val source = currentDialog.source
                val dataHolder = currentDialog.dataHolder
                val type = dataHolder.type
                val extraParams = dataHolder.extraParams
                // The two callbacks wrap the same dialog and differ only in their integer
                // argument.
                val firstCallback = AwS544S0100000_17(currentDialog, 349)
                val secondCallback = AwS544S0100000_17(clickListener.target as FansClubJoinDialogV4, 350)
                val newStyle = (clickListener.target as FansClubJoinDialogV4).isDisplayNewStyle()
                val joinDialogViewModel = proxyViewModel.joinDialogViewModel
                joinDialogViewModel?.joinClick(context, source, type, extraParams, "", null, true, true, firstCallback, secondCallback, newStyle)
            }
        }

        /**
         * Dismisses the gallery setting dialog.
         */
        @JvmStatic
        fun `onClick$145`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as GallerySettingDialog).dismiss()
        }

        /**
         * Passes the dialog to its cancel listener. A null listener makes the click a no-op, and
         * this function does not dismiss the dialog itself.
         */
        @JvmStatic
        fun `onClick$146`(clickListener: ACListenerS136S0100000_17, view: View) {
            val dialog = clickListener.target as CommonBottomConfirmDialog
            val cancelListener = dialog.cancelListener
            cancelListener?.invoke(dialog)
        }

        /**
         * The confirm counterpart: it passes the dialog to confirmListener, and with no listener
         * nothing happens.
         */
        @JvmStatic
        fun `onClick$147`(clickListener: ACListenerS136S0100000_17, view: View) {
            val dialog = clickListener.target as CommonBottomConfirmDialog
            val confirmListener = dialog.confirmListener
            confirmListener?.invoke(dialog)
        }

        /**
         * Positive button. Unless keepShowingOnPositive is set, it posts the hide to the decor
         * view and schedules a runnable 100 ms later. The listener is called synchronously with
         * which = 0, so it runs before that delayed runnable.
         */
        @JvmStatic
        fun `onClick$148`(clickListener: ACListenerS136S0100000_17, view: View) {
            val dialog = clickListener.target as MessageDialog
            if (!dialog.keepShowingOnPositive) {
                MessageDialog.postToView(dialog.decorView, false)
                ViewUtils5.postDelayed(100L, BPEAHandler(), ARunnableS98S0100000_13(dialog, 311))
            }
            val positiveListener = dialog.positiveListener
            positiveListener?.onClick(dialog, 0)
            // Tracking is sent only when shouldTrack is set, and it is built from the dialog's
            // current title, image, texts, message and page data.
            if (dialog.shouldTrack) {
                DialogTracker3.trackPositiveClick(dialog.trackerContext,
                    DialogLogInfo(dialog.getTitle(), dialog.imageUrl, dialog.getPositiveText(), dialog.getMessage(), dialog.pageName,
                        dialog.pageParams))
            }
        }

        /**
         * Negative button. It mirrors the positive path, using keepShowingOnNegative, which = 1
         * and trackNegativeClick.
         */
        @JvmStatic
        fun `onClick$149`(clickListener: ACListenerS136S0100000_17, view: View) {
            val dialog = clickListener.target as MessageDialog
            if (!dialog.keepShowingOnNegative) {
                MessageDialog.postToView(dialog.decorView, false)
                ViewUtils5.postDelayed(100L, BPEAHandler(), ARunnableS98S0100000_13(dialog, 312))
            }
            val negativeListener = dialog.negativeListener
            negativeListener?.onClick(dialog, 1)
            if (dialog.shouldTrack) {
                DialogTracker3.trackNegativeClick(dialog.trackerContext,
                    DialogLogInfo(dialog.getTitle(), dialog.imageUrl, dialog.getPositiveText(), dialog.getMessage(), dialog.pageName,
                        dialog.pageParams))
            }
        }

        /**
         * Asks the live center to close by emitting LiveCenterDismissEvent. A panel without a data
         * channel ignores the click.
         */
        @JvmStatic
        fun `onClick$15`(clickListener: ACListenerS136S0100000_17, view: View) {
            val channel = (clickListener.target as LiveCenterPanel).dataChannel
            channel?.emit(LiveCenterDismissEvent::class.java)
        }

        /**
         * Cancels the message dialog.
         */
        @JvmStatic
        fun `onClick$150`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as MessageDialog).cancel()
        }

        /**
         * Notifies the selection listener first and then reports the click, both under the
         * "emote_preview" source with the holder's emote.
         */
        @JvmStatic
        fun `onClick$151`(clickListener: ACListenerS136S0100000_17, view: View) {
            val holder = clickListener.target as EmotePreviewViewHolder
            holder.listener.onEmoteSelected("emote_preview", holder.emote)
            EmoteEventTracker.reportClick("emote_preview", (clickListener.target as EmotePreviewViewHolder).emote)
        }

        /**
         * The emote bar click selects with a null emote and reports with a null emote.
         */
        @JvmStatic
        fun `onClick$152`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as EmotePackageSummaryViewHolder).listener.onEmoteSelected("emote_bar", null)
            EmoteEventTracker.reportClick("emote_bar", null)
        }

        @JvmStatic
        fun `onClick$153`(clickListener: ACListenerS136S0100000_17, view: View) {
            (clickListener.target as SubscribedCountViewHolder).listener.onSubscribeClick()
        }

        /**
         * Clears the emote list by assigning a new empty ArrayList. It does nothing when the panel
         * view model or its emoteList is null.
         */
        @JvmStatic
        fun `onClick$154`(clickListener: ACListenerS136S0100000_17, view: View) {
            val value = (clickListener.target as EmotePanelHolder).panelViewModel.value as EmotePanelViewModel?
            if (value != null) {
                val data = value.emoteList
                if (data != null) {
                    data.value = ArrayList()
                }
            }
        }

        /**
         * Stores the current epoch milliseconds as a string before notifying the banner listener,
         * so the saved time is already set when the listener runs.
         */
        @JvmStatic
        fun `onClick$155`(clickListener: ACListenerS136S0100000_17, view: View) {
            LiveLocalSettings.lastBannerClickTime.save(System.currentTimeMillis().toString())
            (clickListener.target as SubscribeBannerViewHolder).listener.onBannerClick()
        }
    }
}
