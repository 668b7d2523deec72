/*
 * Runs one of seventeen small tasks, picked by the type code 0 to 16, against the object held in
 * owner and the string held in text. Each branch opens a TraceLogger section with a fixed label
 * and closes it with the same label. Every branch but type 9 wraps its work in a catch that
 * rethrows unless ExceptionFilter.shouldSuppress accepts the throwable. Types 5 and 7 post a new
 * instance of this class, with the same owner and text but type 4 or 6, to the main thread handler
 * after a delay of 1000, and that later instance runs fadeInTranslation or fadeOutTranslation.
 * Several branches hand their work to the public helper methods below, which cast owner to the
 * type the branch expects.
 */
package Y

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import X.AnchorEntranceCache
import X.ArmiesFallbackReporter
import X.BaseMultiGuestMask
import X.BottomViewsHost
import X.ClockUtil
import X.CommonLogBuilder
import X.CompetitionMessageManager
import X.DpConverter2
import X.EventReporter36
import X.ExceptionFilter
import X.GameScoreUpdateData
import X.GiftEventInfo
import X.GpayErrorDialog
import X.GridSettingHelper
import X.GuestPlayerView
import X.InteractiveLikeComponent
import X.LiveInteractServices
import X.LiveUtilsKt
import X.Logger26
import X.MainThreadHandler
import X.MapUtils7
import X.MatchComponentManager
import X.MatchTracker
import X.MatchType
import X.MinisStatusController
import X.MultiGuestUtilKt
import X.OutreachGsonHolder
import X.PlatformType
import X.ServiceLocator26
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils5
import X.ViewVisibility4
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.competition.game.event.GameCrossScreenSeiInfo
import com.bytedance.android.live.liveinteract.competition.game.event.GameRivalTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameScoreUpdateChannel
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.live.liveinteract.match.business.event.BattleLikeScoreCompensationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionMoreWidget
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

// Runs one of several posted tasks; [type] selects which one.
class ARunnableS16S1100000_13(
    var owner: Any?,
    var text: String?,
    val type: Int
) : Runnable {
    /**
     * A type outside 0 to 16 matches no branch and does nothing. Each branch casts owner to its
     * own expected type, so a wrong owner gives a ClassCastException, which then goes through the
     * same suppress-or-rethrow check as any other throwable in that branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                // TraceLogger.end is reached only if the try block finishes or its throwable is
                // suppressed; a rethrown throwable skips the matching end call.
                TraceLogger.begin("BaseMultiGuestV3Mask@1640.updateTicketCountWithOutAnimation$1")
                try {
                    val mask = owner as BaseMultiGuestMask
                    // The ticket view is touched only while it has a parent; a detached view keeps
                    // its old text and state. The text is set first, then alpha 0 and then the
                    // value 0, which equals View.VISIBLE, so the view is made visible while still
                    // fully transparent.
                    if (mask.onlineTicket.getParent() != null) {
                        mask.onlineTicket.setText(text)
                        ViewUtils5.setAlphaValue(mask.onlineTicket, 0.0f)
                        ViewVisibility4.setVisibilityOf(0, mask.onlineTicket)
                    }
                } catch (throwable: Throwable) {
                    // A suppressed throwable is dropped here, and control goes on to the
                    // TraceLogger.end call below.
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("BaseMultiGuestV3Mask@1640.updateTicketCountWithOutAnimation$1")
            }

            1 -> {
                // When cropView is null the safe call skips setOriginPath, and the branch ends
                // without error.
                TraceLogger.begin("MultiGuestCreateAvatarFragment@ace6.transferOriginalPicture\$upload$2")
                try {
                    (owner as MultiGuestCreateAvatarFragment).cropView?.setOriginPath(text)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("MultiGuestCreateAvatarFragment@ace6.transferOriginalPicture\$upload$2")
            }

            2 -> {
                TraceLogger.begin("VoiceChatUserInfoFragment@8dfc.onCreateView$8$1")
                try {
                    // linkPlayerInfo keeps the first match and i keeps its index. Starting i at -1
                    // makes the first visited item index 0.
                    var linkPlayerInfo: Any? = null
                    var i: Int = -1
                    for (next in (owner as VoiceChatUserInfoFragment).userAdapter.items) {
                        // i goes up before the test, so on a match it already holds that item's
                        // index. For items [A, B, C] where only B matches, the loop stops with i =
                        // 1.
                        i++
                        if (next is LinkPlayerInfo && next.mInteractIdStr == text) {
                            linkPlayerInfo = next
                        }
                        // Breaking right after the match keeps i at the matched index instead of
                        // letting it run on to the last item.
                        if (linkPlayerInfo != null) {
                            break
                        }
                    }
                    // When nothing matched, no row is refreshed, even though i then holds the last
                    // index. Kotlin's == is null-aware, so a null text matches an item whose
                    // mInteractIdStr is also null.
                    if (linkPlayerInfo != null) {
                        (owner as VoiceChatUserInfoFragment).userAdapter.notifyItemChanged(i)
                    }
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("VoiceChatUserInfoFragment@8dfc.onCreateView$8$1")
            }

            3 -> {
                TraceLogger.begin("RechargeExceptionBottomDialog@1d9b.setClickListeners$2$2")
                try {
                    // The dialog's context and the text go to the action handler service before
                    // the dialog is dismissed.
                    val dialog = owner as GpayErrorDialog
                    ServiceLocator26.get<IActionHandlerService>(
                        IActionHandlerService::class.java
                    )
                        .handle(dialog.getContext(), text)
                    // If handle throws, control jumps to the catch and the dialog stays open,
                    // whether or not the throwable is later suppressed.
                    ViewUtils5.dismissDialog(dialog)
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("RechargeExceptionBottomDialog@1d9b.setClickListeners$2$2")
            }

            4 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$1$1")
                try {
                    // The fade-in does its work only when the widget's foldBottomArea flag is set;
                    // see fadeInTranslation.
                    this.fadeInTranslation()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$1$1")
            }

            5 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$1")
                try {
                    // The fade-in does not run here. A type 4 instance carrying the same owner and
                    // text runs after a delay of 1000.
                    MainThreadHandler.postDelayed(
                        ARunnableS16S1100000_13(
                            owner as PreviewRevisionMoreWidget,
                            text,
                            4
                        ), 1000L
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$1")
            }

            6 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$2$1")
                try {
                    // Does its work under the same foldBottomArea condition as the fade-in.
                    this.fadeOutTranslation()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$2$1")
            }

            7 -> {
                TraceLogger.begin("PreviewRevisionMoreWidget@b5de.playTranslation$2")
                try {
                    // Like type 5, but the delayed instance has type 6 and so runs
                    // fadeOutTranslation.
                    MainThreadHandler.postDelayed(
                        ARunnableS16S1100000_13(
                            owner as PreviewRevisionMoreWidget,
                            text,
                            6
                        ), 1000L
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("PreviewRevisionMoreWidget@b5de.playTranslation$2")
            }

            8 -> {
                TraceLogger.begin("MinisStatusViewWrapper@abbf.setLoadingDebugInfo$1")
                try {
                    // setText and the visibility change both use safe calls, so a null msgTextView
                    // leaves the branch doing nothing.
                    val wrapper = owner as MinisStatusController
                    wrapper.msgTextView?.setText(text)
                    wrapper.msgTextView?.let {
                        // 0 is the value of View.VISIBLE, so the debug message is shown after its
                        // text is set.
                        ViewUtils5.setVisibilityValue(
                            it,
                            0
                        )
                    }
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("MinisStatusViewWrapper@abbf.setLoadingDebugInfo$1")
            }

            9 -> {
                // The cast happens before TraceLogger.begin and outside any catch. A wrong owner
                // type or any later throwable in this branch propagates directly, and
                // TraceLogger.end is then not reached.
                val widget = owner as LinkControlWidget
                val source = text
                TraceLogger.begin("LinkControlWidget@1079.unLoadWidget$1L")
                // The log line is written before any change, so it still shows the widget that is
                // about to be unloaded.
                Logger26.warn(
                    "LinkControlWidget",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("unLoadWidget, source=")
                            .append(source)
                            .append(", start, after post, mLinkCrossRoomWidget=")
                            .append(
                                widget.crossRoomWidget
                            )
                    )
                )
                // The widget is detached from the provider before the provider is released. With
                // no current provider, both steps are skipped and only the field is cleared.
                val provider = widget.currentProvider
                if (provider != null) {
                    provider.detachWidget(widget.crossRoomWidget)
                }

                widget.currentProvider?.release()
                // The field is cleared last and unconditionally, so a second run finds a null
                // widget and only logs it.
                widget.crossRoomWidget = null
                TraceLogger.end("LinkControlWidget@1079.unLoadWidget$1L")
            }

            10 -> {
                TraceLogger.begin("LiveMatchComponentManager@7b02.onResult$1")
                try {
                    // Records a passed like only when the conditions checked in recordPassedLike
                    // all hold.
                    this.recordPassedLike()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("LiveMatchComponentManager@7b02.onResult$1")
            }

            11 -> {
                TraceLogger.begin("ProfileEditFragment@18c.bindYoutube$1")
                try {
                    // Returns early, with no UI change, when the fragment gives no context.
                    this.bindYoutube()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("ProfileEditFragment@18c.bindYoutube$1")
            }

            12 -> {
                TraceLogger.begin("InteractiveLikeComponent@28b1.onResult$1")
                try {
                    // Same flow as type 10, but for an InteractiveLikeComponent owner and its
                    // likeEnabled flag.
                    this.recordInteractiveLike()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("InteractiveLikeComponent@28b1.onResult$1")
            }

            13 -> {
                TraceLogger.begin("CompetitionMessageManagerImpl@7335.registerMessage$3$1")
                try {
                    // A null text throws at the first text!! inside handleGameScoreSei, and that
                    // throwable goes through the suppress-or-rethrow check here.
                    this.handleGameScoreSei()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("CompetitionMessageManagerImpl@7335.registerMessage$3$1")
            }

            14 -> {
                TraceLogger.begin("ApmAgent@713b.monitorCommonLog$2")
                try {
                    val logText = text
                    // Here owner is the JSON payload, not a view. The builder combines it with the
                    // text, and a null result means nothing is reported.
                    val payload = owner as JSONObject
                    val commonLog: JSONObject? = CommonLogBuilder(
                        payload,
                        logText
                    ).build()
                    commonLog?.let {
                        // The built object is turned into a string before it is reported under the
                        // event name monitorCommonLog.
                        EventReporter36.report(
                            "monitorCommonLog",
                            ViewUtils5.toJsonString(
                                it
                            )
                        )
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("ApmAgent@713b.monitorCommonLog$2")
            }

            15 -> {
                TraceLogger.begin("ScoreBizViewElement@17eb.updateTicketCountWithOutAnimation$1")
                try {
                    // Same steps as type 0, applied to the score ticket of a GuestPlayerView.
                    val element = owner as GuestPlayerView
                    if (element.scoreTicket.getParent() != null) {
                        element.scoreTicket.setText(text)
                        ViewUtils5.setAlphaValue(element.scoreTicket, 0.0f)
                        ViewVisibility4.setVisibilityOf(0, element.scoreTicket)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("ScoreBizViewElement@17eb.updateTicketCountWithOutAnimation$1")
            }

            16 -> {
                TraceLogger.begin("MultiGuestV3GuestMask@c123.checkNickNameWidthIsEnough\$runnable$1")
                try {
                    // The outcome depends on the layout checks and on the pendingPost flag; see
                    // checkNickNameWidth.
                    this.checkNickNameWidth()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t
                    }
                }
                TraceLogger.end("MultiGuestV3GuestMask@c123.checkNickNameWidthIsEnough\$runnable$1")
            }
        }
    }

    /**
     * Runs only when foldBottomArea is true. It builds a new 300-long animator from 0 to the value
     * DpConverter2.dpToPx(16) returns and stores it in the widget's translationAnimator, replacing
     * any earlier one. The update listener has type 2 and gets the content view height, which is 0
     * when contentView is null. After starting the animator, it records text as true in the
     * entrance cache.
     */
    fun fadeInTranslation() {
        val widget = owner as PreviewRevisionMoreWidget
        if (widget.foldBottomArea) {
            val contentViewHeight = widget.contentView?.height ?: 0
            (owner as PreviewRevisionMoreWidget).translationAnimator =
                ValueAnimator.ofFloat(0.0f, DpConverter2.dpToPx(16).toFloat())
            val animatedWidget = owner as PreviewRevisionMoreWidget
            animatedWidget.translationAnimator?.addUpdateListener(
                AUListenerS80S0101000_13(
                    contentViewHeight,
                    animatedWidget,
                    2
                )
            )
            (owner as PreviewRevisionMoreWidget).translationAnimator?.setDuration(300L)
            (owner as PreviewRevisionMoreWidget).translationAnimator?.start()
            // The cache map is read, changed and written back with set, so the change is stored
            // through the cache holder.
            val cache = AnchorEntranceCache.entranceCache
            val entries = cache.get()
            entries.put(text, true)
            cache.set(entries)
        }

    }

    /**
     * Matches fadeInTranslation step for step. The animator again runs from 0 upward, so the
     * fade-out differs only in the update listener's type 3. It writes the same true entry for
     * text to the entrance cache.
     */
    fun fadeOutTranslation() {
        val widget = owner as PreviewRevisionMoreWidget
        if (widget.foldBottomArea) {
            val contentViewHeight = widget.contentView?.height ?: 0
            (owner as PreviewRevisionMoreWidget).translationAnimator =
                ValueAnimator.ofFloat(0.0f, DpConverter2.dpToPx(16).toFloat())
            val animatedWidget = owner as PreviewRevisionMoreWidget
            animatedWidget.translationAnimator?.addUpdateListener(
                AUListenerS80S0101000_13(
                    contentViewHeight,
                    animatedWidget,
                    3
                )
            )
            (owner as PreviewRevisionMoreWidget).translationAnimator?.setDuration(300L)
            (owner as PreviewRevisionMoreWidget).translationAnimator?.start()
            val cache = AnchorEntranceCache.entranceCache
            val entries = cache.get()
            entries.put(text, true)
            cache.set(entries)
        }

    }

    /**
     * Builds the key "matchId,userId". For match 123 and user 456 this is "123,456", and with no
     * match model it is "null,456". The function acts only when matchActive is set, the match data
     * source is missing or disabled, text is exactly "pass", and the tracker has no entry for the
     * key yet. Each of these failing makes it a no-op.
     */
    fun recordPassedLike() {
        val currentUserId: Long = UserService.getInstance().user().getCurrentUserId()
        // "null" when no match model is set, as String.valueOf would give
        val matchId: String = (owner as MatchComponentManager).matchModel?.matchId.toString()
        val matchKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(matchId).append(',').append(currentUserId)
        )
        if ((owner as MatchComponentManager).matchActive) {
            val dataSource = LiveInteractServices.getLiveMatchHelper().matchDataSource()
            if ((dataSource == null || !dataSource.isEnabled()) && text == "pass") {
                val map = MatchTracker.logMap
                if (map[matchKey] == null) {
                    // The new entry is a list holding one GiftEventInfo with the user id, 0 and
                    // the current clock time. Once it is stored, a later call with the same key
                    // fails the null check.
                    val info = GiftEventInfo(currentUserId, 0L, ClockUtil.now())
                    map[matchKey] = ArrayList()
                    MapUtils7.requireNonNull(map[matchKey]).add(info)
                    // The pending-key and fallback-key checks are independent, so a key in both
                    // sets is dispatched twice: first with true, then with false as the second
                    // argument.
                    if (MatchTracker.pendingKeys.contains(matchKey)) {
                        MatchTracker.dispatch(0L, true, false, matchKey)
                    }
                    if (ArmiesFallbackReporter.fallbackKeys.contains(matchKey)) {
                        MatchTracker.dispatch(0L, false, false, matchKey)
                    }
                    // The compensation event is posted only for a non-anchor. A null dataChannel
                    // is passed to isNotAnchor as it stands, and the safe call then skips the
                    // post.
                    if (LiveUtilsKt.isNotAnchor((owner as MatchComponentManager).dataChannel)) {
                        (owner as MatchComponentManager).dataChannel?.postEvent(BattleLikeScoreCompensationEvent::class.java)
                    }
                    (owner as MatchComponentManager).matchActive = false
                    (owner as MatchComponentManager).updateLikeHelperView(false)
                    // Clearing matchActive and refreshing the like helper view with false come
                    // before this return, so later calls stop at the matchActive check.
                    return
                }
            }
        }
    }

    /**
     * When getContext gives null, nothing at all happens, including the callback and the view
     * change.
     */
    fun bindYoutube() {
        val context: Context = (owner as ProfileEditFragment).getContext() ?: return
        // TextUtils.isEmpty is true for both null and "", and either case shows the resource
        // string with the flag false. Any other text is shown as is with true.
        if (TextUtils.isEmpty(text)) {
            val fragment = owner as ProfileEditFragment
            fragment.setAccessoryText(fragment.youtubeCell, context.getString(R.string.i13), false)
        } else {
            // After the cell is updated, the callback stored under the platform type key, if there
            // is one, gets the raw text, even when it is empty. Then hideSocialLinkView(false)
            // runs.
            val fragment = owner as ProfileEditFragment
            fragment.setAccessoryText(fragment.youtubeCell, text, true)
        }
        (owner as ProfileEditFragment).youtubeCallbacks[PlatformType.YOUTUBE.getType()]?.invoke(text)
        (owner as ProfileEditFragment).hideSocialLinkView(false)
    }

    /**
     * Follows recordPassedLike with the same key format, conditions and dispatch order. The gate
     * here is likeEnabled, and the data channel is null-checked before isNotAnchor is called.
     */
    fun recordInteractiveLike() {
        val currentUserId: Long = UserService.getInstance().user().getCurrentUserId()
        // "null" when no match info is set, as String.valueOf would give
        val matchId: String = (owner as InteractiveLikeComponent).matchInfo?.matchId.toString()
        val matchKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(matchId).append(',').append(currentUserId)
        )
        if ((owner as InteractiveLikeComponent).likeEnabled) {
            val dataSource = LiveInteractServices.getLiveMatchHelper().matchDataSource()
            if ((dataSource == null || !dataSource.isEnabled()) && text == "pass") {
                val map = MatchTracker.logMap
                if (map[matchKey] == null) {
                    val info = GiftEventInfo(currentUserId, 0L, ClockUtil.now())
                    map[matchKey] = ArrayList()
                    MapUtils7.requireNonNull(map[matchKey]).add(info)
                    if (MatchTracker.pendingKeys.contains(matchKey)) {
                        MatchTracker.dispatch(0L, true, false, matchKey)
                    }
                    if (ArmiesFallbackReporter.fallbackKeys.contains(matchKey)) {
                        MatchTracker.dispatch(0L, false, false, matchKey)
                    }
                    val dataChannel: DataChannel? = (owner as InteractiveLikeComponent).dataChannel
                    if (dataChannel != null && LiveUtilsKt.isNotAnchor(dataChannel)) {
                        (owner as InteractiveLikeComponent).dataChannel?.postEvent(BattleLikeScoreCompensationEvent::class.java)
                    }
                    (owner as InteractiveLikeComponent).likeEnabled = false
                    (owner as InteractiveLikeComponent).refreshLikeView(false)
                    // likeEnabled is now false, so a repeat call returns at the first check.
                    return
                }
            }
        }
    }

    /**
     * Picks a branch by a plain substring test on the raw text. The final-score key is tested
     * first, so text containing both keys takes the final branch. Text with neither key does
     * nothing.
     */
    fun handleGameScoreSei() {
        if (text!!.contains("live_catch_bean_final_score")) {
            try {
                // The outer text is parsed, the object under the key is taken, turned back into a
                // string and read by Gson into GameCrossScreenSeiInfo.
                val jsonObject: JSONObject = JSONObjectProtectorUtils.getJSONObject(
                    JSONObject(text!!), "live_catch_bean_final_score"
                )
                val info: GameCrossScreenSeiInfo =
                    OutreachGsonHolder.gson
                        .fromJson(
                            ViewUtils5.toJsonString(
                                jsonObject
                            ),
                            GameCrossScreenSeiInfo::class.java
                        )
                Logger26.info(
                    "CompetitionMessageManagerImpl",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("game rival final score sei info = ").append(info)
                    )
                )
                (owner as CompetitionMessageManager).dataChannel?.putValue(
                    GameRivalTeamMaxComboUpdateChannel::class.java,
                    info.maxCombo
                )
                // The final branch also writes maxCombo to the rival max-combo channel before the
                // score update.
                val dataChannel: DataChannel? = (owner as CompetitionMessageManager).dataChannel
                val score: Long = info.score
                // score.toInt() keeps only the low 32 bits of the Long, so 4294967301 becomes 5.
                // The fifth argument is true here and false in the update branch.
                val scoreData: GameScoreUpdateData =
                    GameScoreUpdateData(
                        MatchType.MATCH_TYPE_CATCH_BEANS,
                        -10000,
                        false,
                        score.toInt(),
                        true,
                        null,
                        info.createTime
                    )
                if (dataChannel != null) {
                    dataChannel.putValue(
                        GameScoreUpdateChannel::class.java,
                        scoreData
                    )
                }
            } catch (throwable: java.lang.Exception) {
                // Exceptions from parsing or publishing are reported and not rethrown. Errors are
                // not caught here and reach the catch in run instead.
                ViewUtils5.reportError(throwable)
            }
        } else if (text!!.contains("live_catch_bean_update_score")) {
            try {
                val jsonObject: JSONObject = JSONObjectProtectorUtils.getJSONObject(
                    JSONObject(text!!), "live_catch_bean_update_score"
                )
                val info: GameCrossScreenSeiInfo =
                    OutreachGsonHolder.gson
                        .fromJson(
                            ViewUtils5.toJsonString(
                                jsonObject
                            ),
                            GameCrossScreenSeiInfo::class.java
                        )
                Logger26.info(
                    "CompetitionMessageManagerImpl",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("game score sei info = ").append(info)
                    )
                )
                // With a null dataChannel, neither branch publishes anything, though parsing and
                // logging still happen.
                val dataChannel: DataChannel? = (owner as CompetitionMessageManager).dataChannel
                val score: Long = info.score
                val scoreData: GameScoreUpdateData =
                    GameScoreUpdateData(
                        MatchType.MATCH_TYPE_CATCH_BEANS,
                        -10000,
                        false,
                        score.toInt(),
                        false,
                        null,
                        info.createTime
                    )
                if (dataChannel != null) {
                    dataChannel.putValue(
                        GameScoreUpdateChannel::class.java,
                        scoreData
                    )
                }
            } catch (throwable: java.lang.Exception) {
                ViewUtils5.reportError(throwable)
            }
        }
    }

    /**
     * pendingPost records that this method hid the network state icon. If the layout condition
     * holds, the icon is hidden (8 is View.GONE), the flag is set, and the method returns. If a
     * later call finds the condition false and the flag set, the icon is shown again, the flag is
     * cleared, and a follow-up runnable of type 342 is posted on the view.
     */
    fun checkNickNameWidth() {
        val tag: Any? = (owner as BottomViewsHost).getNetworkStateImageView()
            .getTag(R.id.h40)
        // num is non-null only when the tag stored under R.id.h40 is an Int.
        val num: Int? = if (tag is Int) tag else null
        val isVisible = LiveUtilsKt.isVisible((owner as BottomViewsHost).getNetworkStateImageView())
        // && binds tighter than ||, so the grid-panel check counts only together with a non-null
        // num. Either isSameValue comparison alone is enough.
        if (BottomViewsHost.isSameValue(
                (owner as BottomViewsHost).nickNameFromXml,
                (owner as BottomViewsHost).followStatusV1FromXml
            ) || BottomViewsHost.isSameValue(
                (owner as BottomViewsHost).followStatusV1FromXml,
                (owner as BottomViewsHost).onlinePlayerMuteFromXml
            ) || GridSettingHelper.isGridPanelEnabled(MultiGuestUtilKt.getCurrentRoomState()) && num != null
        ) {
            // The method returns here whether or not the icon was visible. pendingPost is set only
            // when a visible icon was actually hidden.
            if (isVisible) {
                ViewUtils5.hideView(
                    (owner as BottomViewsHost).getNetworkStateImageView(), 8
                )
                (owner as BottomViewsHost).pendingPost = true
                return
            }
            return
        }
        // Nothing is restored when no hide is pending or when text is exactly "showLiveShowOrder".
        // In the second case the flag stays set for a later call.
        if (!(owner as BottomViewsHost).pendingPost || text == "showLiveShowOrder") {
            return
        }
        if ((owner as BottomViewsHost).pendingPost) {
            ViewVisibility4.setVisibilityOf(
                0,
                (owner as BottomViewsHost).getNetworkStateImageView()
            )
            (owner as BottomViewsHost).pendingPost = false
            // The follow-up runnable is posted on the icon view after the icon is shown and the
            // flag is cleared.
            HandlerHook.viewPost(
                (owner as BottomViewsHost).getNetworkStateImageView(),
                ARunnableS98S0100000_13(owner as BottomViewsHost, 342)
            )
        }
    }

    /**
     * Puts the type code before the default object string, for example "5_" followed by the class
     * name, "@" and the hash code.
     */
    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }

}
