/*
 * A single Runnable carries a task id and four untyped slots, and run() uses the id to pick one of
 * twelve companion routines. Each routine sits between TraceLogger.begin and TraceLogger.end calls
 * with its own label. A throwable is swallowed only when ExceptionFilter.shouldCatch accepts it
 * and is rethrown otherwise. Each routine casts the slots to the types it expects, so the
 * constructor and id a caller picks must match what that routine reads. The tasks show tooltips,
 * switch or toggle music playback, record a finished music download, bind anchor banners, re-show
 * a share label and set banner highlight text.
 */
package Y

import X.AnchorBannerView
import X.AnchorItem
import X.AnchorPresenter5
import X.BannerClickState
import X.BubbleView5
import X.CommentLongPressTooltip
import X.DimensionUtils2
import X.DownloadCancelAction
import X.DpConverter2
import X.DspState
import X.EmojiDialogDismissListener
import X.ErrorReporter5
import X.ExceptionFilter
import X.LabelViewHolder4
import X.LongPressEmojiDialog
import X.MusicActionListener2
import X.MusicCellData
import X.MusicDetailTooltip
import X.MusicDownloadEvent
import X.MusicState
import X.MusicWaveHolder
import X.ParamsBuilder
import X.PlayStartHolder
import X.PoiAnchorUpdater
import X.PopupPosition4
import X.ScreenUtils10
import X.ScrollingTextBinder
import X.TemplateInboxBannerItem
import X.TemplateInboxBannerViewHolder
import X.ThreadUtils2
import X.TooltipBuilder2
import X.TopTooltipHost
import X.TraceLogger
import X.TuxDialogHelper
import X.ValueBox
import X.ViewUtils5

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.music.service.MusicRecordService
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS144S0400000_24
import kotlin.jvm.internal.AwS270S0300000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Subclasses can override run() or toString(), since the class is open.
 */
open class ARunnableS28S0400000_24 : Runnable {

    // Selects which of the merged tasks run() executes.
    val taskId: Int
    /**
     * The slots are mutable and untyped, and their meaning depends entirely on taskId. A wrong
     * type in a slot fails only when the matching routine casts it.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * The arguments are rotated: obj goes to third, obj2 to first, obj3 to second and obj4 to
     * fourth. For example, (a, b, c, d, 8) leads run8 to read b as the view holder, c as the text
     * view, a as the spannable and d as the item.
     */
    constructor(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, i: Int) {
        this.taskId = i
        this.first = obj2
        this.second = obj3
        this.third = obj
        this.fourth = obj4
    }

    /**
     * The slot order matches what run1 reads: activity in first, model in second, listener in
     * third and the service in fourth.
     */
    constructor(intent: MusicRecordService, context: Activity, musicModel: MusicModel, musicActionListener: MusicActionListener2, str: String?, i: Int) {
        taskId = i
        fourth = intent
        first = context
        second = musicModel
        third = musicActionListener
    }

    /**
     * The slot order matches publishDownloadedMusic, which run0 calls: model, wave bean, wave
     * holder, then start-time holder.
     */
    constructor(musicModel: MusicModel, musicWaveBean: MusicWaveBean, musicWaveHolder: MusicWaveHolder, str: String?, playStartHolder: PlayStartHolder, i: Int) {
        taskId = i
        first = musicModel
        second = musicWaveBean
        third = musicWaveHolder
        fourth = playStartHolder
    }

    companion object {
        @JvmStatic
        fun run10(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("QuickCommentDialog@b8b6.dismiss\$2\$1")
            try {
                (aRunnableS28S0400000_24.first as BubbleView5).setOnDismissListener(EmojiDialogDismissListener(aRunnableS28S0400000_24.fourth as LongPressEmojiDialog?))
                (aRunnableS28S0400000_24.first as BubbleView5).dismiss()
                (aRunnableS28S0400000_24.second as BubbleView5).dismiss()
                // The animator slot is cast as nullable, so an absent animator still reaches this
                // call.
                ViewUtils5.cancelAnimation(aRunnableS28S0400000_24.third as ObjectAnimator?)
            } catch (th: Throwable) {
                // When the filter rejects the throwable it propagates, and the TraceLogger.end
                // call below is then skipped.
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("QuickCommentDialog@b8b6.dismiss\$2\$1")
        }

        @JvmStatic
        fun run7(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("MusicDetailAddToDspTooltip@ef5c.show\$1\$1")
            try {
                aRunnableS28S0400000_24.showBottomTooltip()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("MusicDetailAddToDspTooltip@ef5c.show\$1\$1")
        }

        @JvmStatic
        fun run4(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("AwemeShareHelper\$Companion@b6f8.showShareCancel\$1")
            try {
                val context = aRunnableS28S0400000_24.first as Context?
                val aweme = aRunnableS28S0400000_24.second as Aweme?
                val sharePackage = aRunnableS28S0400000_24.third as SharePackage?
                val labelViewHolder4 = aRunnableS28S0400000_24.fourth as LabelViewHolder4?
                if (labelViewHolder4 != null) {
                    // Nothing happens unless the label exists and is showing at the moment the
                    // task runs.
                    if (labelViewHolder4.isShowing()) {
                        labelViewHolder4.dismiss()
                        // The label is dismissed and shown again using a value converted from 240
                        // and the context. Its cancel action is then replaced with one built from
                        // the same context, aweme, share package and label.
                        labelViewHolder4.showAt(ScreenUtils10.dpToPx(240.0f, context).toInt(), context)
                        labelViewHolder4.onCancel = DownloadCancelAction(context, aweme, sharePackage, labelViewHolder4)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("AwemeShareHelper\$Companion@b6f8.showShareCancel\$1")
        }

        @JvmStatic
        fun run3(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("MusicPlayViewModel@8b09.playMusicFromReport\$1\$1")
            try {
                aRunnableS28S0400000_24.playMusicAndReport()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("MusicPlayViewModel@8b09.playMusicFromReport\$1\$1")
        }

        @JvmStatic
        fun run2(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("MusicPlayViewModel@8b09.playMusic\$2\$1")
            try {
                aRunnableS28S0400000_24.playMusicNow()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("MusicPlayViewModel@8b09.playMusic\$2\$1")
        }

        @JvmStatic
        fun run6(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("SingleDirectPresenter@e6de.onShowAnchor\$3\$1\$1")
            try {
                aRunnableS28S0400000_24.showAnchorPopup()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("SingleDirectPresenter@e6de.onShowAnchor\$3\$1\$1")
        }

        @JvmStatic
        fun run9(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("LongPressCommentTooltip@56cf.show\$1\$1")
            try {
                aRunnableS28S0400000_24.showStartTooltip()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("LongPressCommentTooltip@56cf.show\$1\$1")
        }

        @JvmStatic
        fun run1(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("MusicRecordService@49d8.triggerShowDialog\$1")
            try {
                // This is a non-null cast, so an empty fourth slot throws here and the throwable
                // goes to the filter.
                val intent = aRunnableS28S0400000_24.fourth as MusicRecordService
                // The dialog is requested only while the service reports ready. Otherwise the task
                // does nothing.
                if (intent.isReady) {
                    intent.showRecordDialog(aRunnableS28S0400000_24.first as Activity?, aRunnableS28S0400000_24.second as MusicModel?, aRunnableS28S0400000_24.third as MusicActionListener2?, false)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("MusicRecordService@49d8.triggerShowDialog\$1")
        }

        @JvmStatic
        fun run0(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("MusicDownloadHelper@b970.doDownload\$1\$onSuccess\$1")
            try {
                aRunnableS28S0400000_24.publishDownloadedMusic()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("MusicDownloadHelper@b970.doDownload\$1\$onSuccess\$1")
        }

        @JvmStatic
        fun run5(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("GoLiveTooltip@ef06.show\$1\$1")
            try {
                aRunnableS28S0400000_24.showTopTooltip()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("GoLiveTooltip@ef06.show\$1\$1")
        }

        @JvmStatic
        fun run11(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("BannerViewHolder@3e1e.clickCover\$1")
            try {
                // The work is posted again with zero delay rather than run inline. The same four
                // slots are handed on in order to a new task built with id 8.
                ThreadUtils2.postDelayed(
                    0L,
                    AwS144S0400000_24(
                        aRunnableS28S0400000_24.first as ListenableFuture<*>?,
                        aRunnableS28S0400000_24.second as ValueBox?,
                        aRunnableS28S0400000_24.third as BannerClickState?,
                        aRunnableS28S0400000_24.fourth as StringBuilder?,
                        8
                    )
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("BannerViewHolder@3e1e.clickCover\$1")
        }

        @JvmStatic
        fun run8(aRunnableS28S0400000_24: ARunnableS28S0400000_24) {
            TraceLogger.begin("TemplateInboxBannerViewHolder@e40d.addHighlightAndEllipsized\$1")
            try {
                // Both of these casts are non-null, so an empty first or second slot throws before
                // any text is set.
                val templateInboxBannerViewHolder = aRunnableS28S0400000_24.first as TemplateInboxBannerViewHolder
                val view = aRunnableS28S0400000_24.second as TuxTextView
                // The width passed on is read from the view when the task runs, not when the task
                // was built.
                templateInboxBannerViewHolder.setHighlightText(view, aRunnableS28S0400000_24.third as SpannableStringBuilder?, aRunnableS28S0400000_24.fourth as TemplateInboxBannerItem?, view.width)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldCatch(th)) {
                    throw th
                }
            }
            TraceLogger.end("TemplateInboxBannerViewHolder@e40d.addHighlightAndEllipsized\$1")
        }
    }

    override fun toString(): String {
        // The id prefix tells instances apart in logs, because every task shares this one class.
        return taskId.toString() + "_" + super.toString()
    }

    fun showBottomTooltip() {
        val tooltip = this.first as MusicDetailTooltip
        // The method returns early when there is no tooltip result or a popup is already showing,
        // so repeated posts do not stack popups.
        val result = tooltip.tooltipResult ?: return
        val popup = tooltip.popup
        if (popup != null && popup.isShowing) {
            return
        }
        try {
            val builder = TooltipBuilder2(this.second as Context?)
            builder.text = result.text
            val view = this.third as View?
            val params = builder.params
            params.anchorView = view
            params.position = PopupPosition4.BOTTOM
            // The popup sits below the anchor view, offset by a value converted from 8.
            params.offset = DimensionUtils2.toPx(DpConverter2.dp(8))
            builder.setAction(AwS270S0300000_24(tooltip, result, fourth as Function0<Unit?>?, 18))
            // The popup is stored on the tooltip before it is shown, so the isShowing check above
            // sees it on later calls.
            tooltip.popup = builder.build()
            val activity = TuxDialogHelper.findActivity(this.second as Context?)
            // The popup is shown only for a live, non-finishing activity. It stays assigned to the
            // tooltip even when it is not shown.
            if (activity != null && !activity.isFinishing) {
                val popup2 = tooltip.popup
                if (popup2 != null) {
                    popup2.show()
                }
            }
        } catch (e: Exception) {
            // Any Exception thrown while building or showing is reported and swallowed here. Only
            // throwables that are not Exceptions reach run7's filter.
            ErrorReporter5.report(e)
        }
    }

    /**
     * Unlike showBottomTooltip there is no local catch, so every failure here goes straight to
     * run9's filter.
     */
    fun showStartTooltip() {
        val tooltip = this.first as CommentLongPressTooltip
        val popup = tooltip.popup
        if (popup != null && popup.isShowing) {
            return
        }
        val builder = TooltipBuilder2(this.second as Context?)
        val position = PopupPosition4.START
        val params = builder.params
        params.position = position
        params.anchorView = third as View?
        builder.setText(R.string.qam)
        builder.setAction(AwS551S0100000_24(fourth as Function0<Unit?>?, 2340))
        tooltip.popup = builder.build()
        val activity = TuxDialogHelper.findActivity(this.second as Context?)
        if (activity != null && !activity.isFinishing) {
            val popup2 = tooltip.popup
            if (popup2 != null) {
                popup2.show()
            }
        }
    }

    /**
     * The id of the playing item is compared with the requested model. A match toggles playback,
     * and a mismatch cancels any pending download helper, sets new state, resets playState and
     * starts the new model. For example, playing "a" and requesting "a" toggles, while requesting
     * "b" switches. With nothing playing the left side is null, so the ids match only when the
     * model's id is null too.
     */
    fun playMusicNow() {
        val viewModel = this.third as MusicPlayViewModel
        val musicState = this.first as MusicState
        val playingMusicItem = musicState.playingMusicItem
        val musicId = playingMusicItem?.musicModel?.musicId
        if (musicId == (this.second as MusicModel).musicId) {
            viewModel.togglePlayback()
        } else {
            val helper = viewModel.downloadPlayHelper
            if (helper != null) {
                helper.cancel()
            }
            viewModel.setState(AwS586S0100000_24(this.fourth as MusicCellData?, 195))
            viewModel.playState = DspState.DEFAULT
            viewModel.startPlayback(this.second as MusicModel?)
        }
    }

    /**
     * This works the same as playMusicNow, except that the new id is added to reportedMusicIds.
     * That happens only when switching tracks, never when toggling the same track.
     */
    fun playMusicAndReport() {
        val viewModel = this.third as MusicPlayViewModel
        val musicState = this.first as MusicState
        val playingMusicItem = musicState.playingMusicItem
        val musicId = playingMusicItem?.musicModel?.musicId
        if (musicId == (this.second as MusicModel).musicId) {
            viewModel.togglePlayback()
        } else {
            viewModel.reportedMusicIds.add((this.second as MusicModel).musicId)
            val helper = viewModel.downloadPlayHelper
            if (helper != null) {
                helper.cancel()
            }
            viewModel.setState(AwS586S0100000_24(this.fourth as MusicCellData?, 196))
            viewModel.playState = DspState.DEFAULT
            viewModel.startPlayback(this.second as MusicModel?)
        }
    }

    fun showTopTooltip() {
        val topTooltipHost = this.first as TopTooltipHost
        val popup = topTooltipHost.popup
        if (popup != null && popup.isShowing) {
            return
        }
        val builder = TooltipBuilder2(this.second as Context?)
        builder.setText(R.string.kjg)
        val params = builder.params
        // This tooltip is configured with a 3000 ms duration above its anchor. The same
        // build-then-show-if-activity-alive order is used as in the other tooltips.
        params.durationMs = 3000L
        params.anchorView = this.third as View?
        params.position = PopupPosition4.TOP
        builder.setAction(AwS418S0200000_24(topTooltipHost, fourth as Function0<Unit?>?, 70))
        topTooltipHost.popup = builder.build()
        val activity = TuxDialogHelper.findActivity(this.second as Context?)
        if (activity != null && !activity.isFinishing) {
            val popup2 = topTooltipHost.popup
            if (popup2 != null) {
                popup2.show()
            }
        }
    }

    /**
     * The wave bean is attached before the model is saved, so the saved model already holds it.
     */
    fun publishDownloadedMusic() {
        (first as MusicModel).musicWaveBean = second as MusicWaveBean?
        (third as MusicWaveHolder).waveRepository.save(first as MusicModel?)
        // This is a non-null cast on the holder. The startTime read from it may still be null.
        val startTime = (fourth as PlayStartHolder).startTime
        // Elapsed time since the start, or -1 when no start time was recorded
        MusicDownloadEvent().setDuration(
            if (startTime != null) {
                // For example, a start of 1000 and an elapsedRealtime of 4500 give a duration of
                // 3500.
                SystemClock.elapsedRealtime() - startTime.toLong()
            } else {
                -1L
            }
        )
    }

    /**
     * The first slot is cast to both AnchorItem and PoiAnchorMaker, so it must implement both
     * types.
     */
    fun showAnchorPopup() {
        val anchorItem3 = this.first as AnchorItem
        val anchorItem2 = anchorItem3 as PoiAnchorMaker
        // While the anchor has not moved, the title is bound as scrolling text into the banner's
        // views, with a null page type when there is no feed operator. Otherwise the anchor is
        // fetched again and a show is reported.
        if (!anchorItem2.anchorMoved) {
            val title = anchorItem2.title
            val anchorBannerView = this.second as AnchorBannerView
            val title2 = anchorBannerView.titleView()
            val poiFeedOperator = anchorItem2.poiFeedOperator
            // The page type comes from the feed operator through a safe call, so it is null when
            // the anchor has no operator.
            val pageType = poiFeedOperator?.pageType
            val subtitleView = anchorBannerView.subtitleView()
            val params = third as ParamsBuilder?
            val item = fourth as AnchorPresenter5?
            ScrollingTextBinder.bindScrollingText(title, title2, pageType, subtitleView, false, PoiAnchorUpdater(params, anchorBannerView, anchorItem3, item))
        } else {
            // Here the presenter cast is non-null, while the not-moved branch accepts a null
            // presenter.
            anchorItem2.fetchAnchor(third as ParamsBuilder?)
            (fourth as AnchorPresenter5).reportShow(first as AnchorItem?)
        }
    }

    /**
     * Ids outside 0 to 11 fall to the else branch and do nothing.
     */
    override fun run() {
        when (taskId) {
            0 -> run0(this)
            1 -> run1(this)
            2 -> run2(this)
            3 -> run3(this)
            4 -> run4(this)
            5 -> run5(this)
            6 -> run6(this)
            7 -> run7(this)
            8 -> run8(this)
            9 -> run9(this)
            10 -> run10(this)
            11 -> run11(this)
            else -> return
        }
    }
}
