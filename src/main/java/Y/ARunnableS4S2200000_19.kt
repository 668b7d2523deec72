/*
 * Runs work queued from a doOnPreDraw callback, inside a named trace section, for one of two
 * owners. Mode 0 finishes a pending highlight-count update on a TakoAnswerBaseAssem, and mode 1
 * lays out a FollowerEntranceViewHolder title again when it does not fit. The owner field is cast
 * according to the mode, so it must hold the type that mode expects.
 */
package Y

import android.text.TextPaint
import app.ui.ExceptionFilter
import app.ui.FollowerEntranceViewHolder
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem

//// doOnPreDraw方法
class ARunnableS4S2200000_19(var view: Any, var owner: Any, var text: String?, var label: String, val mode: Int) : Runnable {

    companion object {
        @JvmStatic
        fun runFinishCountUpdate(task: ARunnableS4S2200000_19) {
            TraceLogger.begin("TakoAnswerBaseAssem@27d.scheduleVisibleDisplayedTextCountUpdate\$\$inlined\$doOnPreDraw\$1")
            try {
                task.finishCountUpdate()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("TakoAnswerBaseAssem@27d.scheduleVisibleDisplayedTextCountUpdate\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runBindMultiUsersTitle(task: ARunnableS4S2200000_19) {
            TraceLogger.begin("FollowerEntranceVH@e3ea.bindMultiUsersTitle\$\$inlined\$doOnPreDraw\$1")
            try {
                // The available width is the title view's width minus its start and end padding,
                // so 300 - 16 - 16 gives 268; with no title view it is 0, which skips the new
                // layout.
                val width = (task.owner as FollowerEntranceViewHolder).getTitleView()?.let { it.width - it.paddingStart - it.paddingEnd } ?: 0
                val paint = (task.owner as FollowerEntranceViewHolder).getTitleView()?.paint
                // 仅在文本超出可用宽度时重新排版标题
                if (paint is TextPaint && width > 0 && !(paint.measureText(task.text) <= width)) {
                    ((task.owner as FollowerEntranceViewHolder)).setHighlightedText(task.text, task.label, paint, width)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("FollowerEntranceVH@e3ea.bindMultiUsersTitle\$\$inlined\$doOnPreDraw\$1")
        }
    }

    override fun run() {
        when (mode) {
            0 -> {
                runFinishCountUpdate(this)
                return
            }
            1 -> {
                runBindMultiUsersTitle(this)
                return
            }
        }
    }

    override fun toString(): String {
        return "" + mode + "_" + super.toString()
    }



    fun finishCountUpdate() {
        // Acts only if lastExposedUuid still equals the text captured when the task was queued, so
        // a newer id replaces this one; clearing it makes a repeat of the same task do nothing.
        if ((owner as TakoAnswerBaseAssem).lastExposedUuid == text) {
            (owner as TakoAnswerBaseAssem).lastExposedUuid = null
            // The count is computed only while the content view is attached to a window; a
            // detached view still has its pending id cleared.
            if ((owner as TakoAnswerBaseAssem).getContentView().isAttachedToWindow) {
                val builder = StringBuilderUtils.newBuilder()
                StringBuilderUtils.release(builder.append(label).append("#doOnPreDraw"))
                (owner as TakoAnswerBaseAssem).computeHighlightCount()
            }
        }
    }

}
