/*
 * Bundles seven deferred layout and sticker tasks behind one Runnable. run() picks a task by type
 * and calls a companion wrapper. The wrapper opens a trace section, runs the task, and rethrows
 * any Throwable that ExceptionFilter.shouldSwallow rejects. Each task casts the four untyped
 * payload fields to the types it expects, so a runnable built with a type that does not match its
 * payloads fails at the first cast, and that failure goes through the same filter. Every task
 * except the text-wrap split reads measured view sizes, so it reports nonzero values only after
 * layout. Most tasks hand their result to whatever listener holds.
 */
package Y

import android.view.View
import X.BooleanHolder
import X.CallbackDispatcher
import X.DpConverter2
import X.EPPanelHeightLogicComponent
import X.EPSceneLegacyComponent
import X.ExceptionFilter
import X.GuideAnchor
import X.IntHolder
import X.ListUtils16
import X.ListUtils17
import X.MainThreadRunner
import X.MockTextView
import X.NoWhenBranchException
import X.SeekFlag
import X.StickerGuideView
import X.TextStickerPlayer
import X.TextStickerPlayerAction
import X.TextWrapUtils
import X.TraceLogger
import X.ViewUtils5
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.TTResourcePanelFragment
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseStickerScene
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS402S0200000_8

/**
 * Runs one of several layout and sticker tasks, chosen by [type].
 * The meaning of the four payload fields depends on the task.
 */
open class LayoutTaskRunnable(
    @JvmField var anchorView: Any?,
    @JvmField var target: Any?,
    @JvmField var sizeRef: Any?,
    @JvmField var listener: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Sums the measured heights of target and anchorView and passes the total to the panel
     * fragment. It does nothing while anchorView has no parent, while either height is still 0, or
     * when sizeRef already equals anchorView's current height. Example: target 120, anchorView
     * 300, sizeRef 280 gives updatePanelHeight(420). sizeRef is only read here, never written.
     */
    fun updatePanelHeight() {
        if ((anchorView as View).parent == null) {
            return
        }
        if ((target as View).measuredHeight != 0 && (anchorView as View).measuredHeight != 0
            && (sizeRef as IntHolder).element != (anchorView as View).measuredHeight
        ) {
            (listener as TTResourcePanelFragment).updatePanelHeight(
                (target as View).measuredHeight + (anchorView as View).measuredHeight
            )
        }
    }

    /**
     * Uses the same guards and the same sum as updatePanelHeight, but reports to an
     * EPPanelHeightLogicComponent instead of the fragment.
     */
    fun updatePanelHeightWithPanel() {
        if ((anchorView as View).parent == null) {
            return
        }
        if ((target as View).measuredHeight != 0 && (anchorView as View).measuredHeight != 0
            && (sizeRef as IntHolder).element != (anchorView as View).measuredHeight
        ) {
            (listener as EPPanelHeightLogicComponent).updatePanelHeight(
                (target as View).measuredHeight + (anchorView as View).measuredHeight
            )
        }
    }

    /**
     * Acts only while the surface container has a parent. It writes the preview view's width into
     * target and the container's height into sizeRef, then calls listener with (width, height).
     * Both holders keep these values after the call.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSurfaceSize() {
        if ((anchorView as EPSceneLegacyComponent).previewHolder.surfaceContainer().parent != null) {
            val widthRef = target as IntHolder
            val view = (anchorView as EPSceneLegacyComponent).editorScene().previewView()
            // When there is no preview view the width falls back to 0, and the callback still
            // fires with that 0.
            widthRef.element = view?.width ?: 0
            (sizeRef as IntHolder).element =
                (anchorView as EPSceneLegacyComponent).previewHolder.surfaceContainer().height
            (listener as Function2<Any?, Any?, Any?>).invoke((target as IntHolder).element, (sizeRef as IntHolder).element)
        }
    }

    /**
     * Reads the line count, builds one wrap from the mock view and stores it as the sticker data's
     * only wrap entry. It then removes the mock view from the scene's mock container and calls
     * listener with (wrap, lineCount).
     */
    @Suppress("UNCHECKED_CAST")
    fun splitTextWrap() {
        // The line count is read before the view is removed below.
        val lineCount = (anchorView as MockTextView).lineCount
        val wrap = TextWrapUtils.buildTextWrap(anchorView as MockTextView, ArrayList())
        (target as TextStickerData).setTextWrapList(ListUtils16.listOf(wrap))
        val group = (sizeRef as TtsReuseStickerScene).mockContainer
        // With no mock container the view stays where it is, and the callback still runs.
        if (group != null) {
            ViewUtils5.removeView(anchorView as MockTextView, group)
        }
        (listener as Function2<Any?, Any?, Any?>).invoke(wrap, lineCount)
    }

    /**
     * Makes the sticker node's measured span the player's duration. It returns early when the
     * model has no node for the sticker. Otherwise it sets the canvas ratio, trims the first
     * main-track slot's audio, stores the duration, enables the sticker node, commits, calls
     * listener, prepares the player and seeks to 0. Example: node start 1000 and end 4500 give
     * 3500 as the resource duration, the segment duration and the slot end time.
     */
    fun applyStickerDuration() {
        val node = (anchorView as TextStickerPlayer).findStickerNode(target as TextStickerModel) ?: return
        val duration = node.measuredEndTime - node.measuredStartTime
        val model = (anchorView as TextStickerPlayer).nleEditor.currentModel()
        if (model != null) {
            // A null sizeRef falls back to a ratio of 0.5625.
            val ratio = sizeRef as Float?
            model.setCanvasRatio(ratio ?: 0.5625f)
        }
        // If the model, main track, first slot or audio segment is null, only the trimming is
        // skipped. The duration, enable, commit and callback still happen.
        val currentModel = (anchorView as TextStickerPlayer).nleEditor.currentModel()
        if (currentModel != null) {
            val mainTrack = currentModel.mainTrack
            if (mainTrack != null) {
                // Only index 0 is touched. An empty slot list yields null here.
                val slot = ListUtils17.getOrNull(0, mainTrack.slotList()) as NLETrackSlot?
                if (slot != null) {
                    val audio = NLESegmentVideo.toAudioSegment(slot.segment())
                    if (audio != null) {
                        audio.resource().setDuration(duration)
                        audio.updateDuration(duration)
                        slot.setEndTime(duration)
                    }
                }
            }
        }
        (anchorView as TextStickerPlayer).duration = duration
        (anchorView as TextStickerPlayer).stickerNode()?.setEnable(true)
        (anchorView as TextStickerPlayer).nleEditor.commit()
        (listener as Function0<*>).invoke()
        (anchorView as TextStickerPlayer).playerProvider?.player()?.prepare()
        // The seek and the delayed post below share the same BooleanHolder and the same action.
        // When the player provider or the player is null, no seek is issued and only the 2000 ms
        // post remains.
        val player = anchorView as TextStickerPlayer
        val action = TextStickerPlayerAction(player, 14)
        // Run the action once the seek completes, or after 2 s if it does not report back.
        val done = BooleanHolder()
        player.playerProvider?.player()?.seek(0L, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, CallbackDispatcher(done, action, 9))
        MainThreadRunner.postDelayed(2000L, AwS402S0200000_8(done, action, 112))
    }

    /**
     * Centres the guide's content horizontally on the sizeRef view, whose left and top come from
     * target[0] and target[1]. The content goes 8 dp below the view for BOTTOM and 8 dp above it
     * for TOP. Half the content width uses integer division. Example BOTTOM: target (100, 400),
     * view 200x60, content width 81 gives x = 100 + 100.0 - 40 = 160 and y = 400 + 60 + dp2px(8).
     */
    fun positionGuide() {
        val anchor = anchorView as GuideAnchor
        val x: Float
        val y: Float
        when (anchor) {
            GuideAnchor.BOTTOM -> {
                x = (target as IntArray)[0] + (sizeRef as View).measuredWidth / 2.0f -
                    (listener as StickerGuideView).contentView.measuredWidth / 2
                y = ((target as IntArray)[1] + (sizeRef as View).measuredHeight + DpConverter2.dp2px(8)).toFloat()
            }
            GuideAnchor.TOP -> {
                x = (target as IntArray)[0] + (sizeRef as View).measuredWidth / 2.0f -
                    (listener as StickerGuideView).contentView.measuredWidth / 2
                // TOP subtracts the content's full height plus 8 dp from the view's top, so the
                // content's bottom edge sits 8 dp above the view.
                y = ((target as IntArray)[1] - (listener as StickerGuideView).contentView.measuredHeight -
                    DpConverter2.dp2px(8)).toFloat()
            }
            else -> throw NoWhenBranchException()
        }
        (listener as StickerGuideView).showAt(x, y, null, null)
    }

    /**
     * Types 0 to 6 each map to one companion wrapper. Any other value returns without doing
     * anything.
     */
    final override fun run() {
        when (type) {
            0 -> runUpdatePanelHeight(this)
            1 -> runUpdatePanelHeightToTop(this)
            2 -> runUpdatePanelHeightWithPanel(this)
            3 -> runUpdateSurfaceSize(this)
            4 -> runSplitTextWrap(this)
            5 -> runApplyStickerDuration(this)
            6 -> runPositionGuide(this)
            else -> return
        }
    }

    /**
     * Prefixes the task type. For example, type 5 gives "5_" followed by the default object text.
     */
    override fun toString(): String {
        return "${type}_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runUpdatePanelHeight(runnable: LayoutTaskRunnable) {
            // All seven wrappers share this pattern. TraceLogger.end sits after the try/catch, not
            // in a finally, so it is skipped when an exception is rethrown.
            TraceLogger.begin("TTResourcePanelFragment@ce17.setResourcePanelTopToConsoleBarBottom\$1")
            try {
                runnable.updatePanelHeight()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("TTResourcePanelFragment@ce17.setResourcePanelTopToConsoleBarBottom\$1")
        }

        @JvmStatic
        fun runUpdatePanelHeightToTop(runnable: LayoutTaskRunnable) {
            TraceLogger.begin("TTResourcePanelFragment@ce17.setResourcePanelTopToConsoleBarTop\$1")
            try {
                if ((runnable.anchorView as View).measuredHeight != 0 && (runnable.target as View).measuredHeight != 0
                    && (runnable.sizeRef as View).measuredHeight != 0
                ) {
                    (runnable.listener as TTResourcePanelFragment).updatePanelHeight(
                        (runnable.anchorView as View).measuredHeight + (runnable.target as View).measuredHeight +
                            (runnable.sizeRef as View).measuredHeight
                    )
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("TTResourcePanelFragment@ce17.setResourcePanelTopToConsoleBarTop\$1")
        }

        @JvmStatic
        fun runUpdatePanelHeightWithPanel(runnable: LayoutTaskRunnable) {
            // Delegates to updatePanelHeightWithPanel, so its own parent and height guards apply.
            TraceLogger.begin("EPPanelHeightLogicComponent@3405.setResourcePanelTopToConsoleBarBottom\$1")
            try {
                runnable.updatePanelHeightWithPanel()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("EPPanelHeightLogicComponent@3405.setResourcePanelTopToConsoleBarBottom\$1")
        }

        @JvmStatic
        fun runUpdateSurfaceSize(runnable: LayoutTaskRunnable) {
            // A detached surface container makes updateSurfaceSize a no-op, and the trace section
            // still closes normally.
            TraceLogger.begin("EPSceneLegacyComponent@6352.updateSurfaceSizeInternal\$1")
            try {
                runnable.updateSurfaceSize()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("EPSceneLegacyComponent@6352.updateSurfaceSizeInternal\$1")
        }

        @JvmStatic
        fun runSplitTextWrap(runnable: LayoutTaskRunnable) {
            TraceLogger.begin("RecordTtsReuseLogicComponent@a8c0.mockViewToSplitText\$1")
            try {
                runnable.splitTextWrap()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("RecordTtsReuseLogicComponent@a8c0.mockViewToSplitText\$1")
        }

        @JvmStatic
        fun runApplyStickerDuration(runnable: LayoutTaskRunnable) {
            // Exceptions from the editor or the player calls inside applyStickerDuration pass
            // through the filter here.
            TraceLogger.begin("TextStickerPlayer@58de.showSticker\$1")
            try {
                runnable.applyStickerDuration()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("TextStickerPlayer@58de.showSticker\$1")
        }

        /**
         * A NoWhenBranchException from positionGuide also goes through ExceptionFilter, like any
         * other Throwable.
         */
        @JvmStatic
        fun runPositionGuide(runnable: LayoutTaskRunnable) {
            TraceLogger.begin("StickerGuide@28fc.showGuideInEditLayout\$1\$1")
            try {
                runnable.positionGuide()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("StickerGuide@28fc.showGuideInEditLayout\$1\$1")
        }
    }
}
