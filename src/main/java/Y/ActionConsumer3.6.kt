/*
 * Delivers asynchronous results and events to whatever object a consumer instance holds in target,
 * covering playbook cover, text header play, countdown, quick connect, gift, ranking, mention
 * panel, moderator log, quiz identity and coroutine-resume flows. Each static callback receives
 * the consumer and the delivered value, casts target to the one type it needs, and usually casts
 * value to a response, event, number or Throwable before acting. Every callback brackets its work
 * between TraceLogger.begin and TraceLogger.end with the same label, so a trace span opens and
 * closes around each delivery. The creator must set target to the matching type before the
 * callback runs, because a wrong type throws ClassCastException. Success handlers mostly guard on
 * ResponseChecker or on null data before touching the target, while failure handlers log and then
 * notify it.
 */
package Y

import X.BitmapImageView
import X.CancellableContinuation3
import X.ChatMessage4
import X.ChatRoomMentionPanelDelegate
import X.Consumer2
import X.ControllerBuilder
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.DownloadCallback
import X.ExtraBaseResponse
import X.GiftActivityEvent
import X.HandleSuccessfulMessageCoroutine
import X.ImageController
import X.ListUtils17
import X.Logger26
import X.ModeratorOpsListAdapter
import X.NoDataEvent
import X.OnSendMessageEvent
import X.PlayState
import X.RecommendationEvent
import X.ResponseChecker
import X.Result2
import X.ResultFailure
import X.StringBuilderUtils
import X.TextHeaderRepository
import X.TimedCompetitionScoreBarManager
import X.TraceLogger
import X.ViewUtils
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderCreateResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderEndResponse
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderUpdateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.model.GiftListByCreatorResponse
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelViewModel
import com.bytedance.android.livesdk.livesetting.grouplive.GroupLiveConfig
import com.bytedance.android.livesdk.model.message.ActivityQuizUserIdentityMessage
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage
import com.bytedance.android.livesdk.moderator.ModeratorOpsListSheet
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel
import kotlin.jvm.internal.AwS360S0200000_1
import alrelin.api.anchor.AdminOperationRecordListResponse
import webcast.api.activity_quiz.QueryUserIdentityResponse
import webcast.data.multi_guest_play.TextHeaderPlayContent

// A Consumer2 whose static callbacks handle results and events for playbook cover,
// anchor text header, countdown score bar, mention panel, gifts, moderator ops and quiz flows.
class ActionConsumer3 : Consumer2 {
  /**
   * The receiver for every callback, read by the static methods but never written by them. Most of
   * them cast it to a non-null type, so a null target throws. Only onUpdateRecordDone and
   * onQuickConnectError check it for null and skip the call.
   */
  @JvmField
  var target: Any? = null

  companion object {
    /**
     * Ignores value. It hides the dialog's loading state before logging, so the spinner is cleared
     * whatever the log call does.
     */
    @JvmStatic
    fun onPlaybookAIImageFailure(consumer: ActionConsumer3, value: Any?) {
      // PlaybookEditorCoverDialogV2@f26c.fetchAIPlaybookImage$3
      TraceLogger.begin("PlaybookEditorCoverDialogV2@f26c.fetchAIPlaybookImage$3")

      (consumer.target as PlaybookEditorCoverDialogV2).hideLoading()
      val TAG = "PlaybookEditorCoverDialogV2"
      Logger26.warn(TAG, "genPlaybookAIImage failure")
      TraceLogger.end("PlaybookEditorCoverDialogV2@f26c.fetchAIPlaybookImage$3")
    }

    /**
     * Passes the prefetched font style list to the view model with null entries removed. For
     * example, [a, null, b] becomes [a, b] and is logged as size 3, realSize 2.
     */
    @JvmStatic
    fun onTextHeaderPrefetchSuccess(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderViewModel@85dc.<init>$1
      TraceLogger.begin("AnchorTextHeaderViewModel@85dc.<init>$1")

      val list = value as List<*>?
      val listNull = ArrayList<Any?>()
      // A null list is treated as empty, so fontStyleList is always set to a list, never to null.
      if (list != null) {
        for (item in list) {
          if (item != null) {
            listNull.add(item)
          }
        }
      }

      val LogDataList = StringBuilderUtils.release(StringBuilderUtils.obtain().append("prefetchV2 success receive list.size:")
          .append(list?.size).append(" realSize:").append(listNull.size))
      (consumer.target as AnchorTextHeaderViewModel).fontStyleList.setValue(listNull)
      TraceLogger.end("AnchorTextHeaderViewModel@85dc.<init>$1")
    }

    /**
     * Opens and closes a trace span only; fontStyleList keeps whatever value it had.
     */
    @JvmStatic
    fun onTextHeaderPrefetchError(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderViewModel@85dc.<init>$2
      TraceLogger.begin("AnchorTextHeaderViewModel@85dc.<init>$2")

      TraceLogger.end("AnchorTextHeaderViewModel@85dc.<init>$2")
    }

    /**
     * Ignores value and runs the target as a no-argument function. The cast is non-null, so target
     * must be set.
     */
    @JvmStatic
    fun onCreateRecordDone(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderViewModel@85dc.createRecord$3
      TraceLogger.begin("AnchorTextHeaderViewModel@85dc.createRecord$3")

      (consumer.target as Function0<*>).invoke()
      TraceLogger.end("AnchorTextHeaderViewModel@85dc.createRecord$3")
    }

    /**
     * Updates the repository only after three checks pass: the response is a success, data is
     * present, and textHeaderContent is present. If any check fails, the repository is left
     * unchanged.
     */
    @JvmStatic
    fun onEndPlayResponse(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderModel@d4f6.endPlay$1
      TraceLogger.begin("AnchorTextHeaderModel@d4f6.endPlay$1")

      val response = value as ExtraBaseResponse
      if (ResponseChecker.isSuccess(response)) {
        // The payload must be TextHeaderEndResponse.ResponseData. The start and update handlers
        // expect their own response types.
        val data = response.data as TextHeaderEndResponse.ResponseData?
        if (data != null) {
          val textHeaderContent: TextHeaderPlayContent? = data.textHeaderContent
          if (textHeaderContent != null) {
            (consumer.target as TextHeaderRepository).updateContent(textHeaderContent, "endPlay")
          }
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@d4f6.endPlay$1")
    }

    /**
     * Same three-step guard as onEndPlayResponse, but with the create response type and the source
     * tag "startPlay".
     */
    @JvmStatic
    fun onStartPlayResponse(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderModel@d4f6.startPlay$1
      TraceLogger.begin("AnchorTextHeaderModel@d4f6.startPlay$1")

      val response = value as ExtraBaseResponse
      if (ResponseChecker.isSuccess(response)) {
        val data = response.data as TextHeaderCreateResponse.ResponseData?
        if (data != null) {
          val textHeaderContent: TextHeaderPlayContent? = data.textHeaderContent
          if (textHeaderContent != null) {
            (consumer.target as TextHeaderRepository).updateContent(textHeaderContent, "startPlay")
          }
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@d4f6.startPlay$1")
    }

    /**
     * Runs two independent checks on each remaining-time value: whether to refresh the clock
     * animation, and whether to fire onTimeChanged.
     */
    @JvmStatic
    fun onCountdownUpdate(consumer: ActionConsumer3, value: Any?) {
      // TimedCompetitionScoreBarManager@2fad.onCountdownUpdate$1
      TraceLogger.begin("TimedCompetitionScoreBarManager@2fad.onCountdownUpdate$1")

      val remaining = value as Long
      // Refreshes the animation only on even values. For example, it runs at 10 and 8 but not at
      // 9.
      if (remaining % 2L == 0L) {
        // Reading countdownViewLazy.value resolves the lazy view. If the view is null, the refresh
        // is skipped.
        val countdownView = (consumer.target as TimedCompetitionScoreBarManager).countdownViewLazy.value as BitmapImageView?
        if (countdownView != null) {
          val clockAnimation: ControllerBuilder? = (consumer.target as TimedCompetitionScoreBarManager).clockAnimation
          // If clockAnimation is null, controller stays null and setController(null) still runs,
          // which clears the view's controller.
          var controller: ImageController? = null
          if (clockAnimation != null) {
            // autoPlay is set before build so the new controller starts playing as soon as it is
            // attached.
            clockAnimation.autoPlay = true
            controller = clockAnimation.build()
          }
          countdownView.setController(controller)
        }
      }

      // Fires only while state is STARTED and only on exact equality. For example, with
      // checkResultDisplaySec 5 and gameplayOption 3 it fires when remaining is 8. A value that is
      // never delivered never triggers it.
      if ((consumer.target as TimedCompetitionScoreBarManager).state == PlayState.STARTED &&
          remaining == GroupLiveConfig.getValue.matchConfig.checkResultDisplaySec.toLong() +
              (consumer.target as TimedCompetitionScoreBarManager).gameplayOption) {
        val manager = consumer.target as TimedCompetitionScoreBarManager
        // onTimeChanged is nullable. When it is unset, nothing is invoked and the tick ends.
        val function = manager.onTimeChanged
        if (function != null) {
          function.invoke(manager.matchId)
        }
      }
      TraceLogger.end("TimedCompetitionScoreBarManager@2fad.onCountdownUpdate$1")
    }

    /**
     * Same guard chain as the start and end handlers, with the update response type and the tag
     * "updatePlay".
     */
    @JvmStatic
    fun onUpdatePlayResponse(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderModel@d4f6.updatePlay$1
      TraceLogger.begin("AnchorTextHeaderModel@d4f6.updatePlay$1")

      val response = value as ExtraBaseResponse
      if (ResponseChecker.isSuccess(response)) {
        val data = response.data as TextHeaderUpdateResponse.ResponseData?
        if (data != null) {
          val textHeaderContent: TextHeaderPlayContent? = data.textHeaderContent
          if (textHeaderContent != null) {
            (consumer.target as TextHeaderRepository).updateContent(textHeaderContent, "updatePlay")
          }
        }
      }
      TraceLogger.end("AnchorTextHeaderModel@d4f6.updatePlay$1")
    }

    /**
     * Unlike onCreateRecordDone, this tolerates a null target and then does nothing.
     */
    @JvmStatic
    fun onUpdateRecordDone(consumer: ActionConsumer3, value: Any?) {
      // AnchorTextHeaderViewModel@85dc.updateRecord$3
      TraceLogger.begin("AnchorTextHeaderViewModel@85dc.updateRecord$3")

      val callback = consumer.target as Function0<*>?
      if (callback != null) {
        callback.invoke()
      }
      TraceLogger.end("AnchorTextHeaderViewModel@85dc.updateRecord$3")
    }

    /**
     * Forwards only the unwrapped data, not the whole response. Null data is dropped without
     * calling the target at all.
     */
    @JvmStatic
    fun onQuickConnectResponse(consumer: ActionConsumer3, value: Any?) {
      // MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$1
      TraceLogger.begin("MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$1")

      val data = (value as BaseResponse<*>).data
      if (data != null) {
        val callback = consumer.target as Function1<Any?, *>
        callback.invoke(data)
      }
      TraceLogger.end("MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$1")
    }

    /**
     * Forwards value uncast, so the callback receives whatever the error path delivered. A null
     * target skips the call.
     */
    @JvmStatic
    fun onQuickConnectError(consumer: ActionConsumer3, value: Any?) {
      // MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$2
      TraceLogger.begin("MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$2")

      val callback = consumer.target as Function1<Any?, *>?
      if (callback != null) {
        callback.invoke(value)
      }
      TraceLogger.end("MultiGuestAnchorQuickConnectViewModel@f5b1.sendQuickConnectRequest$2")
    }

    /**
     * Logs the error message as a warning, then passes the same Throwable to the target function.
     * value must be a Throwable or the cast throws.
     */
    @JvmStatic
    fun onFetchGiftsError(consumer: ActionConsumer3, value: Any?) {
      // MatchSettingRepository@eb2c.fetchAvailableGifts$2
      TraceLogger.begin("MatchSettingRepository@eb2c.fetchAvailableGifts$2")

      val error = value as Throwable
      val TAG = "MatchSettingRepository"
      val LogData = StringBuilderUtils.release(
          StringBuilderUtils.obtain().append("Failed to fetch gifts with, error: ").append(error.message))
      Logger26.warn(TAG, LogData)
      (consumer.target as Function1<Any?, *>).invoke(error)
      TraceLogger.end("MatchSettingRepository@eb2c.fetchAvailableGifts$2")
    }

    /**
     * If the response or its data is null, nothing is put on the channel.
     */
    @JvmStatic
    fun onGiftPanelActivityInfo(consumer: ActionConsumer3, value: Any?) {
      // GiftServiceKt@f898.fetchGiftAnchorPanelActivityInfo$disposable$1
      TraceLogger.begin("GiftServiceKt@f898.fetchGiftAnchorPanelActivityInfo\$disposable$1")

      val response = value as BaseResponse<*>?
      if (response != null && response.data != null) {
        val data = response.data as GiftListByCreatorResponse.Data
        (consumer.target as DataChannel).put(GiftActivityEvent::class.java, data.activity)
        val dataChannel = consumer.target as DataChannel
        val recommendationActivities: List<*>? = data.recommendationActivities
        // For example, [r1, r2] yields r1. A null list yields null, and put is still called with
        // that null.
        val recommendations: Any? = if (recommendationActivities != null) ListUtils17.firstOrNull(recommendationActivities) else null
        dataChannel.put(RecommendationEvent::class.java, recommendations)
      }
      TraceLogger.end("GiftServiceKt@f898.fetchGiftAnchorPanelActivityInfo\$disposable$1")
    }

    /**
     * Logs at info level, not warn, then reports failure through the target's onFailure. value is
     * not forwarded.
     */
    @JvmStatic
    fun onSetGiftLimitError(consumer: ActionConsumer3, value: Any?) {
      // GiftLimitNotificationManager@c802.setGiftLimit$2
      TraceLogger.begin("GiftLimitNotificationManager@c802.setGiftLimit$2")

      val TAG = "GiftLimitNotificationManager"
      val error = value as Throwable
      Logger26.info(TAG, error.message)
      (consumer.target as DownloadCallback).onFailure()
      TraceLogger.end("GiftLimitNotificationManager@c802.setGiftLimit$2")
    }

    /**
     * Ignores value and hides the target view.
     */
    @JvmStatic
    fun hideMvpSeatViewOnResult(consumer: ActionConsumer3, value: Any?) {
      // GroupLiveMvpSeatAssem@92f0.showResult$1
      TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showResult$1")

      ViewUtils.setGone(consumer.target as View)
      TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showResult$1")
    }

    /**
     * Identical to hideMvpSeatViewOnResult, so the view ends up gone on both the result path and
     * the error path.
     */
    @JvmStatic
    fun hideMvpSeatViewOnError(consumer: ActionConsumer3, value: Any?) {
      // GroupLiveMvpSeatAssem@92f0.showResult$2
      TraceLogger.begin("GroupLiveMvpSeatAssem@92f0.showResult$2")

      ViewUtils.setGone(consumer.target as View)
      TraceLogger.end("GroupLiveMvpSeatAssem@92f0.showResult$2")
    }

    /**
     * Does not change state directly. It hands the message and view model to withState, and the
     * handling runs in that state callback.
     */
    @JvmStatic
    fun onCompetitionRankListMessage(consumer: ActionConsumer3, value: Any?) {
      // GroupLiveRankingPanelViewModel@a567.imSubject$2$1$1
      TraceLogger.begin("GroupLiveRankingPanelViewModel@a567.imSubject$2$1$1")

      val message = value as CompetitionRankListMessage
      val viewModel = consumer.target as GroupLiveRankingPanelViewModel
      viewModel.withState(AwS360S0200000_1(message, viewModel, 61))
      TraceLogger.end("GroupLiveRankingPanelViewModel@a567.imSubject$2$1$1")
    }

    /**
     * Reacts only to OnSendMessageEvent. The handling is launched on the view model's
     * viewModelScope with the default dispatcher, so it runs off the calling thread and is tied to
     * that scope.
     */
    @JvmStatic
    fun onMentionPanelMessageEvent(consumer: ActionConsumer3, value: Any?) {
      // ChatRoomMentionPanelAssem@6e1d.subscribeMessageStream$1
      TraceLogger.begin("ChatRoomMentionPanelAssem@6e1d.subscribeMessageStream$1")

      val event = value as NoDataEvent?
      val assem = consumer.target as ChatRoomMentionPanelAssem
      // The is-check also rejects a null event, so null and other event types fall straight
      // through to the trace end.
      if (event is OnSendMessageEvent) {
        val delegate: ChatRoomMentionPanelDelegate? = assem.mentionPanel
        // If the mention panel or its view model is missing, the event is silently skipped.
        if (delegate != null) {
          val viewModel: MentionPanelViewModel? = delegate.viewModel
          if (viewModel != null) {
            val chatMessage: ChatMessage4? = event.message
            CoroutineLauncher6.launch(viewModel.viewModelScope, CoroutineDispatchers.defaultDispatcher, null,
                HandleSuccessfulMessageCoroutine(viewModel, chatMessage, null), 2)
          }
        }
      }
      TraceLogger.end("ChatRoomMentionPanelAssem@6e1d.subscribeMessageStream$1")
    }

    /**
     * Reads response.data three times, once each for the log line, the adapter refresh and the
     * record count, and treats null data or null roomRecords as absent every time.
     */
    @JvmStatic
    fun onFetchOperationsSuccess(consumer: ActionConsumer3, value: Any?) {
      // ModeratorOpsListSheet@77ff.fetchOperations$1
      TraceLogger.begin("ModeratorOpsListSheet@77ff.fetchOperations$1")

      val response = value as BaseResponse<*>
      val sb = StringBuilderUtils.obtain()
      sb.append("fetch suc: ")
      val data = response.data as AdminOperationRecordListResponse.Data?
      var roomRecordsSize: Int? = null
      if (data != null) {
        val roomRecordList = data.roomRecords
        if (roomRecordList != null) {
          roomRecordsSize = roomRecordList.size
        }
      }
      sb.append(roomRecordsSize)
      val TAG = "AdminMonitor#ops"
      Logger26.info(TAG, StringBuilderUtils.release(sb))
      val sheet = consumer.target as ModeratorOpsListSheet

      val data1 = response.data as AdminOperationRecordListResponse.Data?
      if (data1 != null) {
        val roomRecordList = data1.roomRecords
        if (roomRecordList != null) {
          val adapter: ModeratorOpsListAdapter? = sheet.adapter
          if (adapter != null) {
            // Replaces the adapter's contents rather than appending, then notifies it. When
            // roomRecords is null the adapter keeps its previous rows.
            adapter.records.clear()
            adapter.records.addAll(roomRecordList)
            adapter.notifyDataSetChanged()
          }
          // Expands group 0 only when a first room record exists and has at least one record, so
          // an empty first group stays collapsed.
          val firstRecord =
              ListUtils17.getItem(0, roomRecordList) as AdminOperationRecordListResponse.Data.RoomRecord?
          if (firstRecord != null) {
            val records = firstRecord.records
            if (records != null && records.size > 0) {
              val expandableList: ExpandableListView? = sheet.expandableList
              if (expandableList != null) {
                expandableList.expandGroup(0)
              }
            }
          }
        }
      }

      // The count is 0 when data or roomRecords is missing. For example, 4 room records give 4.
      // The failure handler passes -1 instead, so the sheet can tell a failed fetch from an empty
      // one.
      var count = 0
      val data2 = response.data as AdminOperationRecordListResponse.Data?
      if (data2 != null) {
        val roomRecordList = data2.roomRecords
        if (roomRecordList != null) {
          count = roomRecordList.size
        }
      }
      sheet.setRecordCount(count)
      TraceLogger.end("ModeratorOpsListSheet@77ff.fetchOperations$1")
    }

    /**
     * Logs the error message and sets the record count to -1. The adapter contents are not
     * touched.
     */
    @JvmStatic
    fun onFetchOperationsFailure(consumer: ActionConsumer3, value: Any?) {
      // ModeratorOpsListSheet@77ff.fetchOperations$2
      TraceLogger.begin("ModeratorOpsListSheet@77ff.fetchOperations$2")

      val error = value as Throwable
      val sb = StringBuilderUtils.obtain()
      sb.append("fetch fail: ")
      sb.append(error.message)
      val TAG = "AdminMonitor#ops"
      Logger26.info(TAG, StringBuilderUtils.release(sb))
      (consumer.target as ModeratorOpsListSheet).setRecordCount(-1)
      TraceLogger.end("ModeratorOpsListSheet@77ff.fetchOperations$2")
    }

    /**
     * Logs the primary id, reports it, and then rebuilds the response as an
     * ActivityQuizUserIdentityMessage for handleIdentityMessage, in that order.
     */
    @JvmStatic
    fun onQueryUserIdentitySuccess(consumer: ActionConsumer3, value: Any?) {
      // ActQuizWidget@94df.onCreate$3
      TraceLogger.begin("ActQuizWidget@94df.onCreate$3")

      val response = value as BaseResponse<*>
      val sb = StringBuilderUtils.obtain()
      sb.append("identity request succuss pk: ")

      val identityResponse = response.data as QueryUserIdentityResponse?
      var identityId: String? = null
      if (identityResponse != null) {
        identityId = identityResponse.primaryId
      }
      sb.append(identityId)

      val TAG = "EOYQuiz"
      Logger26.debug(TAG, StringBuilderUtils.release(sb))

      val widget = consumer.target as ActQuizWidget

      // A missing response or primaryId is reported as the empty string, never as null.
      val responseIdentity = response.data as QueryUserIdentityResponse?
      var primaryId: String? = responseIdentity?.primaryId
      if (primaryId == null) {
        primaryId = ""
      }
      widget.reportIdentity("identity", primaryId, "api")

      val widgetWithResponse = consumer.target as ActQuizWidget

      // This cast is non-null, unlike the two earlier reads. With null data, the log and report
      // above still run, but an exception is thrown here before handleIdentityMessage.
      val responseMessage = response.data as QueryUserIdentityResponse
      // Copies five fields (body, primaryId, version, retainDeviceId and timestamp) from the
      // response into a new message. Any other message fields keep their defaults.
      val message = ActivityQuizUserIdentityMessage()
      message.body = responseMessage.body
      message.primaryId = responseMessage.primaryId
      message.version = responseMessage.version
      message.retainDeviceId = responseMessage.retainDeviceId
      message.timestamp = responseMessage.timestamp

      widgetWithResponse.handleIdentityMessage(message)

      TraceLogger.end("ActQuizWidget@94df.onCreate$3")
    }

    /**
     * Resumes the suspended caller's continuation with the delivered value, so the waiting
     * coroutine continues with that result.
     */
    @JvmStatic
    fun resumeObservableSuccess(consumer: ActionConsumer3, value: Any?) {
      // KtUtil@f1ff.loadDataWithObservable$2$disposable$1
      TraceLogger.begin("KtUtil@f1ff.loadDataWithObservable$2\$disposable$1")

      val continuation = consumer.target as CancellableContinuation3
      Result2.constructor_impl(value)
      continuation.resumeWith(value)
      TraceLogger.end("KtUtil@f1ff.loadDataWithObservable$2\$disposable$1")
    }

    /**
     * Wraps the Throwable in ResultFailure before resuming, so the continuation receives a failure
     * result rather than a plain value.
     */
    @JvmStatic
    fun resumeObservableFailure(consumer: ActionConsumer3, value: Any?) {
      // KtUtil@f1ff.loadDataWithObservable$2$disposable$2
      TraceLogger.begin("KtUtil@f1ff.loadDataWithObservable$2\$disposable$2")

      val continuation = consumer.target as CancellableContinuation3
      val error = value as Throwable
      val failure = ResultFailure(error)
      Result2.constructor_impl(failure)
      continuation.resumeWith(failure)
      TraceLogger.end("KtUtil@f1ff.loadDataWithObservable$2\$disposable$2")
    }

    /**
     * Same body as resumeObservableSuccess; only the trace label differs.
     */
    @JvmStatic
    fun resumeSingleSuccess(consumer: ActionConsumer3, value: Any?) {
      // KtUtil@f1ff.loadDataWithSingle$2$disposable$1
      TraceLogger.begin("KtUtil@f1ff.loadDataWithSingle$2\$disposable$1")

      val continuation = consumer.target as CancellableContinuation3
      Result2.constructor_impl(value)
      continuation.resumeWith(value)
      TraceLogger.end("KtUtil@f1ff.loadDataWithSingle$2\$disposable$1")
    }

    /**
     * Same body as resumeObservableFailure; only the trace label differs.
     */
    @JvmStatic
    fun resumeSingleFailure(consumer: ActionConsumer3, value: Any?) {
      // KtUtil@f1ff.loadDataWithSingle$2$disposable$2
      TraceLogger.begin("KtUtil@f1ff.loadDataWithSingle$2\$disposable$2")

      val continuation = consumer.target as CancellableContinuation3
      val error = value as Throwable
      val failure = ResultFailure(error)
      Result2.constructor_impl(failure)
      continuation.resumeWith(failure)
      TraceLogger.end("KtUtil@f1ff.loadDataWithSingle$2\$disposable$2")
    }
  }
}
