/*
 * Routes each collected value to one of fifteen handlers, chosen by the fixed kind code, and each
 * handler casts both the value and the owner to the types it expects. Kinds 0 and 12 drive a
 * holder's video load task from position-tagged card events. Kinds 13 and 14 react to page
 * lifecycle events, and the remaining kinds update or feed a survey presenter. Several survey
 * kinds act as map or filter stages: they take one field out of a survey UI state, or drop zero
 * numbers, and emit the result to an owner that is itself a FlowCollector, so these collectors can
 * be chained. A mismatched pairing of kind, owner and value throws at the first cast.
 */
package Y

import X.AceSurveyPresenter
import X.AceSurveyUiState
import X.AceSurveyUtils
import X.BottomSlotAdPresenter
import X.CommentLogger
import X.DelayHelper2
import X.DpConverter2
import X.EventBus2
import X.FlowCollector
import X.GradientDrawableBuilder
import X.HolderEventNone
import X.HolderEventPause
import X.HolderEventPrepare
import X.HolderEventRelease
import X.HolderEventResume
import X.HolderEventStart
import X.HolderEventStop
import X.ItemPlayEvent
import X.ItemStopEvent
import X.ItemViewHolder16
import X.MultiContentVideoItemViewHolder
import X.NoWhenBranchException
import X.PageEventNone
import X.PageEventPause
import X.PageEventResume
import X.PageEventStart
import X.PageEventStop
import X.PageHost2
import X.PlayStateSnapshot
import X.SearchAdDebugLogRef
import X.SearchOutflowOmsdk
import X.StateLoading
import X.StopSnapshot
import X.SurveyBusEvent
import X.ToastBuilder6
import X.TuxDialogHelper
import X.VideoCardEvent
import X.ViewAttachTracker
import X.ViewUtils5

import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS543S0100000_16

/**
 * owner is the object every handler casts to its own type and, being a var, can be replaced; kind
 * is read on each emit, so one instance always runs the same handler.
 */
class ContentEventCollector(var owner: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A kind with no branch falls through, and the value is ignored without error.
        when (kind) {
            0 -> emitVideoCardEvent(value)
            12 -> emitItemEvent(value)
            13 -> emitPageEvent(value)
            14 -> emitPageAnole(value)
            // This handler suspends inside delayedUpdate, so this collector's emit does not return
            // until the delay has passed.
            8 -> delayedUpdate(value as Boolean)
            1 -> emitSurveyUiState(value)
            2 -> emitSurveyMapEmit(value)
            3 -> emitSurveyMapEmitFourth(value)
            5 -> emitSurveyMapEmitAlt(value)
            7 -> emitSurveyMapEmitThird(value)
            9 -> emitSurveyMapEmitSecond(value)
            6 -> emitSurveyBranch(value)
            11 -> emitSurveyFalseEmit(value)
            4 -> emitSurveyFilterEmit(value)
            10 -> emitTouchState(value)
        }
    }

    private suspend fun emitVideoCardEvent(value: Any?) {
        val event = value as VideoCardEvent
        val holder = owner as MultiContentVideoItemViewHolder
        // Events carry a position, and a holder acts only on events whose position equals its own,
        // so one shared stream can serve many holders.
        if (event.position != holder.position) return
        if (event.holderEvent !is HolderEventNone) {
            CommentLogger.logDebug(
                "MultiContentVideoItemViewHolder",
                "collect currentPos: " + holder.position + " ,event.position: " + event.position + " type:" + event.holderEvent.javaClass.simpleName
            )
        }

        // With no load task bound, the event is dropped after the optional log line.
        val loadTask = holder.loadTask ?: return
        when (event.holderEvent) {
            HolderEventPrepare -> {
                CommentLogger.logDebug(
                    "MultiContentVideoItemViewHolder",
                    "ToPrepare at pos: " + holder.position + ' '
                )
                // prepareLoad runs before the player call here and in Start; when player is null,
                // only prepareLoad takes effect.
                loadTask.prepareLoad()
                loadTask.player?.prepare(loadTask.playRequest)
            }

            HolderEventStart -> {
                CommentLogger.logDebug(
                    "MultiContentVideoItemViewHolder",
                    "ToStart at pos: " + holder.position + ' '
                )
                loadTask.prepareLoad()
                // The listener is attached before play, so callbacks for this play request reach
                // the load task's listener.
                loadTask.player?.setPlayListener(loadTask.playListener)
                loadTask.player?.play(loadTask.playRequest)
            }

            HolderEventRelease -> {
                CommentLogger.logDebug(
                    "MultiContentVideoItemViewHolder",
                    "toRelease at pos: " + holder.position + ' '
                )
                // The player is stopped, released, then set to null, so the safe calls in later
                // events on this task do nothing until a player is set again.
                loadTask.player?.stop()
                loadTask.player?.release()
                loadTask.player = null
                ViewUtils5.clearView(holder.playerContainer)
            }

            HolderEventStop -> {
                val pos = holder.position
                // Only acts while playing. The position is read after pause and before
                // markStopped, and it is posted as a StopSnapshot for this position before the
                // container is cleared.
                if (loadTask.isPlaying) {
                    CommentLogger.logDebug(
                        "MultiContentVideoItemViewHolder",
                        "toStop at pos: " + pos + ' '
                    )
                    loadTask.player?.pause()
                    holder.eventSink.postState(
                        pos,
                        StopSnapshot(pos, loadTask.getCurrentPosition())
                    )
                    CommentLogger.logDebug(
                        "MultiContentVideoItemViewHolder",
                        "stop pos: " + pos + " itemId = " + loadTask.item.itemId
                    )
                    loadTask.markStopped()
                    ViewUtils5.clearView(holder.playerContainer)
                }
            }

            HolderEventPause -> {
                if (loadTask.isPlaying) {
                    CommentLogger.logDebug(
                        "MultiContentVideoItemViewHolder",
                        "toPause at pos: " + holder.position + ' '
                    )
                    loadTask.player?.pause()
                }
            }

            HolderEventResume -> {
                // Only calls autoPlay when not already playing, so repeated Resume events do not
                // restart playback.
                if (!loadTask.isPlaying) {
                    CommentLogger.logDebug(
                        "MultiContentVideoItemViewHolder",
                        "toResume at pos: " + holder.position + ' '
                    )
                    loadTask.autoPlay()
                }
            }

            HolderEventNone -> {
                val pos = holder.position
                // A None event posts a PlayStateSnapshot with the current playback position while
                // playing, and does nothing otherwise.
                if (loadTask.isPlaying) {
                    holder.eventSink.postState(
                        pos,
                        PlayStateSnapshot(pos, loadTask.getCurrentPosition())
                    )
                }
            }
        }
    }

    private suspend fun emitSurveyUiState(value: Any?) {
        val state = value as AceSurveyUiState
        val presenter = owner as AceSurveyPresenter
        presenter.titleText?.text = state.brandName
        presenter.brandText?.let { textView ->
            textView.text = state.title
            textView.setTuxFont(23)
        }
        presenter.actionButton?.let { tuxButton ->
            tuxButton.text = state.moreFeedBackBtnText
            ViewUtils5.setClickListener(
                tuxButton,
                ButtonClickListener(tuxButton, presenter, 1)
            )
            // The button background is rebuilt with the button's own context on every state
            // emission, together with a fresh click listener.
            val builder = GradientDrawableBuilder()
            builder.strokeColorRes = R.attr.zd
            builder.strokeColor = DpConverter2.toPx(10)
            tuxButton.setBackground(builder.build(tuxButton.getContext()))
        }
    }

    private suspend fun emitSurveyFilterEmit(value: Any?) {
        // Filter stage: the original value is forwarded only when its integer part is non-zero;
        // for example 2.7 is forwarded as 2.7, while 0.5 truncates to 0 and is dropped.
        if ((value as Number).toInt() != 0) {
            (owner as FlowCollector<Any?>).emit(value)
        }
    }

    private suspend fun emitSurveyMapEmit(value: Any?) {
        // Map stage: forwards coverUrl and suspends until the downstream owner's emit returns;
        // kinds 5, 7, 9 and 11 follow the same pattern with other fields.
        val url = (value as AceSurveyUiState).coverUrl
        (owner as FlowCollector<Any?>).emit(url)
    }

    private suspend fun emitSurveyMapEmitAlt(value: Any?) {
        val rating = (value as AceSurveyUiState).rateInputValue
        (owner as FlowCollector<Any?>).emit(rating)
    }

    private suspend fun emitSurveyMapEmitSecond(value: Any?) {
        val visible = (value as AceSurveyUiState).moreFeedBackBtnVisible
        (owner as FlowCollector<Any?>).emit(visible)
    }

    private suspend fun emitSurveyMapEmitThird(value: Any?) {
        val state = (value as AceSurveyUiState).submitState
        (owner as FlowCollector<Any?>).emit(state)
    }

    private suspend fun emitSurveyBranch(value: Any?) {
        val presenter = owner as AceSurveyPresenter
        // The two views always get opposite values: true gives buttonText 4 and actionButton 0
        // through different helpers, and false swaps them.
        if (value as Boolean) {
            presenter.buttonText?.let {
                ViewUtils5.setViewVisibility(
                    it,
                    4
                )
            }
            presenter.actionButton?.let {
                ViewUtils5.setViewVisibilityAlt(
                    it, 0
                )
            }
        } else {
            presenter.actionButton?.let {
                ViewUtils5.setViewVisibilityAlt(
                    it,
                    4
                )
            }
            presenter.buttonText?.let {
                ViewUtils5.setViewVisibility(
                    it,
                    0
                )
            }
        }
    }

    private suspend fun emitSurveyFalseEmit(value: Any?) {
        val enabled = (value as AceSurveyUiState).rateInputEnabled
        (owner as FlowCollector<Any?>).emit(enabled)
    }

    private suspend fun emitTouchState(value: Any?) {
        // Only a false value acts, and only when the touch listener exists and reports
        // isVideoScaling; it then animates progress from 1 to 0 with false as the third argument.
        if (!(value as Boolean)) {
            val touchListener = (owner as AceSurveyPresenter).touchListener
            if (touchListener?.isVideoScaling == true) {
                touchListener.animateProgress(1.0f, 0.0f, false)
            }
        }
    }

    private suspend fun emitSurveyMapEmitFourth(value: Any?) {
        val score = (value as Number).toInt()
        val presenter = owner as AceSurveyPresenter
        // The rating bar is reset through ViewAttachTracker and its alpha restored to 1 before the
        // toast and label update.
        presenter.ratingBar?.let { ViewAttachTracker.resetView(it) }
        presenter.ratingBar?.setAlpha(1.0f)
        // The toast appears only when the presenter has a context from which findActivity returns
        // an activity.
        presenter.context?.let { ctx ->
            TuxDialogHelper.findActivity(ctx)?.let { activity ->
                ToastBuilder6(activity).let {
                    it.setTextRes(R.string.c2u)
                    it.show()
                }
            }
        }
        presenter.buttonText?.let { ViewUtils5.setViewVisibility(it, 0) }
        presenter.buttonText?.let { tv ->
            val aweme = presenter.aweme
            val params = aweme?.let { AceSurveyUtils.buildSurveyParams(it) }
            // optionText stays null unless an option matches, and the label is then set to null,
            // which clears any earlier text.
            var optionText: String? = null
            if (params != null) {
                val options = params.getOptions()
                if (options != null) {
                    val iter = options.iterator()
                    while (iter.hasNext()) {
                        val option = iter.next()
                        val optionScore = option.getScore()
                        // The first option whose score, as an int, equals the emitted score wins,
                        // and options with a null score are skipped; for scores 1, 3, 5 and an
                        // emitted 3, the second option's text is used.
                        if (optionScore != null && score == optionScore.toInt()) {
                            optionText = option.getOption()
                        } else {
                            continue
                        }
                        break
                    }
                }
            }
            tv.text = optionText
        }
    }

    private suspend fun emitItemEvent(value: Any?) {
        val event = value as VideoCardEvent
        val pos = event.position
        val holder = owner as ItemViewHolder16
        // Same position filter as kind 0, but for ItemViewHolder16 and its itemLoadTask, which
        // must be non-null for anything to happen.
        if (pos != holder.position) return

        val loadTask = holder.itemLoadTask ?: return
        when (event.holderEvent) {
            HolderEventPrepare -> {
                // update runs before prepare, so the player receives the play request after the
                // task has been updated.
                loadTask.update()
                loadTask.player?.prepare(loadTask.playRequest)
            }

            HolderEventStart -> {
                loadTask.autoPlay()
            }

            HolderEventRelease -> {
                loadTask.releasePlayer()
                ViewUtils5.clearView(holder.playerContainer)
            }

            HolderEventStop -> {
                // Only acts while playing. The current position is posted as an ItemStopEvent
                // before releasePlayer, so it is read while the player still exists.
                if (loadTask.isPlaying) {
                    loadTask.prepareLoad()
                    holder.eventSink.postItemState(
                        pos,
                        ItemStopEvent(loadTask.getCurrentPosition())
                    )
                    loadTask.releasePlayer()
                    ViewUtils5.clearView(holder.playerContainer)
                }
            }

            HolderEventPause -> {
                // Pause acts only while playing and Resume only when not playing, and each makes a
                // single call on the load task.
                if (loadTask.isPlaying) {
                    loadTask.prepareLoad()
                }
            }

            HolderEventResume -> {
                if (!loadTask.isPlaying) {
                    loadTask.pauseLoad()
                }
            }

            HolderEventNone -> {
                // A None event reports an ItemPlayEvent with the current position while playing;
                // an unlisted holder event reaches the else branch and throws.
                if (loadTask.isPlaying) {
                    holder.eventSink.postItemState(
                        pos,
                        ItemPlayEvent(loadTask.getCurrentPosition())
                    )
                }
            }

            else -> throw NoWhenBranchException()
        }
    }

    private suspend fun emitPageEvent(value: Any?) {
        val host = owner as PageHost2
        // Values are compared by equality in the order Start, Resume, Pause, Stop, None, and each
        // matched branch returns; any other value throws NoWhenBranchException.
        if (value == PageEventStart) {
            // Every manager is reset and restarted, and the counter goes to 0, so onStart below
            // always receives 0.
            for (manager in host.managers) {
                manager.reset()
                manager.restart()
            }
            host.counter = 0
            if (SearchOutflowOmsdk.enabled) {
                // The tracker callbacks are set only when a tracker is returned; the ad controller
                // is called only when aweme, context and view are all present.
                val tracker = PageHost2.tracker()
                if (tracker != null) {
                    tracker.setMuted(AwS543S0100000_16(host, 460))
                    tracker.setNetworkCallback(AwS543S0100000_16(host, 461))
                }
                val aweme = host.host.aweme
                val ctx = host.host.context()
                val root = host.host.view
                if (aweme != null && ctx != null && root != null) {
                    PageHost2.adPageController()?.onStart(host.counter, ctx, root, aweme)
                }
            }
            return
        }
        if (value == PageEventResume) {
            // The counter is incremented before the managers see it, so the first Resume after a
            // Start passes 1 and the second passes 2.
            host.counter = host.counter + 1
            for (manager in host.managers) {
                manager.advanceIndex()
                manager.setPlayIndex(host.counter, false)
            }
            if (SearchOutflowOmsdk.enabled) {
                val aweme = host.host.aweme
                val ctx = host.host.context()
                val root = host.host.view
                if (aweme != null && ctx != null && root != null) {
                    // Unlike the other three lifecycle calls, onResume is passed the counter,
                    // context and aweme but not the root view.
                    PageHost2.adPageController()?.onResume(host.counter, ctx, aweme)
                }
            }
            SearchAdDebugLogRef.value
            return
        }
        if (value == PageEventPause) {
            for (manager in host.managers) {
                // Pause calls stopTicking on every manager, and Stop calls startTicking.
                manager.stopTicking()
            }
            if (SearchOutflowOmsdk.enabled) {
                val aweme = host.host.aweme
                val ctx = host.host.context()
                val root = host.host.view
                if (aweme != null && ctx != null && root != null) {
                    PageHost2.adPageController()?.onPause(host.counter, ctx, root, aweme)
                }
            }
            return
        }
        if (value == PageEventStop) {
            for (manager in host.managers) {
                manager.startTicking()
            }
            if (SearchOutflowOmsdk.enabled) {
                val aweme = host.host.aweme
                val ctx = host.host.context()
                val root = host.host.view
                if (aweme != null && ctx != null && root != null) {
                    PageHost2.adPageController()?.onStop(host.counter, ctx, root, aweme)
                }
            }
            return
        }
        // None is a no-op and returns before the throw.
        if (value == PageEventNone) {
            return
        }
        throw NoWhenBranchException()
    }

    private suspend fun emitPageAnole(value: Any?) {
        val host = owner as BottomSlotAdPresenter
        // Start always calls isSearchAd, and Stop calls it only when the presenter is not
        // attached; Pause, None and any other value are ignored here without throwing.
        if (value == PageEventStart) {
            host.isSearchAd()
            return
        }
        if (value == PageEventResume) {
            // On Resume, StateLoading is posted to the anole manager only when one is set.
            host.anoleManager?.let { mgr ->
                val anoleEvent = StateLoading
                "postEventToAnole,AnoleFromBusinessEvent= " + anoleEvent
                mgr.postState(anoleEvent)
            }
            return
        }
        if (value == PageEventStop) {
            if (!host.attached) {
                host.isSearchAd()
            }
            return
        }
    }

    suspend fun delayedUpdate(enabled: Boolean) {
        // Only true acts: after delaying by 500, a new SurveyBusEvent is posted before the touch
        // listener is unbound; false returns immediately.
        if (!enabled) return
        DelayHelper2.delay(500L)
        EventBus2.post(SurveyBusEvent())
        (owner as AceSurveyPresenter).touchListener?.unbind()
    }
}
