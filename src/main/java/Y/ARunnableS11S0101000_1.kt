/*
 * Runs one of five small UI or logging tasks, chosen by `kind`, using an Int `value` and an
 * untyped `target`. The tasks are adjusting a panel's layout and margin, setting a view's width,
 * calling an Int callback, logging a success rate from a Room's settings, and setting a plural
 * title text. `run` sends the task to a companion wrapper. The wrapper brackets the work with
 * TraceLogger begin and end. Inside the wrapper, a Throwable is rethrown unless ExceptionFilter
 * swallows it. The type `target` must have depends on `kind`.
 */
package Y

import X.ExceptionFilter
import X.FollowStatusLogger
import X.RtlUtils4
import X.StubViewHolder
import X.TraceLogger
import X.ViewUtils5

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

/**
 * Runnable that executes one of several small tasks, chosen by [kind].
 */
open class ARunnableS11S0101000_1(
    @JvmField var value: Int,
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    companion object {
        @JvmStatic
        fun runUpdatePanelPosition(runnable: ARunnableS11S0101000_1) {
            TraceLogger.begin("ChatRoomMentionPanelAssem@6e1d.updatePanelPosition\$1\$1")
            try {
                // A panel whose height is still 0 is first given height -1, which is MATCH_PARENT
                // in ViewGroup.LayoutParams. The margin update below runs whether or not this
                // branch was taken.
                if ((runnable.target as ViewGroup).height == 0) {
                    val view: View = runnable.target as ViewGroup
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = -1
                    ViewUtils5.setLayoutParams(view, layoutParams)
                }
                // `value` fills the fourth margin slot and the first three are passed as null; the
                // trailing 23 is forwarded as given.
                RtlUtils4.setMargins(runnable.target as ViewGroup, null, null, null, runnable.value, 23)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("ChatRoomMentionPanelAssem@6e1d.updatePanelPosition\$1\$1")
        }

        @JvmStatic
        fun runSetViewStatusAfterClear(runnable: ARunnableS11S0101000_1) {
            TraceLogger.begin("FansClubEntranceAnimator@f96f.setViewStatusAfterClear\$1")
            try {
                // A view without layout params is left unchanged; otherwise only its width is
                // replaced by `value` and the params are reapplied.
                val layoutParams: ViewGroup.LayoutParams? = (runnable.target as View).layoutParams
                if (layoutParams != null) {
                    layoutParams.width = runnable.value
                    ViewUtils5.setLayoutParams(runnable.target as View, layoutParams)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("FansClubEntranceAnimator@f96f.setViewStatusAfterClear\$1")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runInvokeCallback(runnable: ARunnableS11S0101000_1) {
            TraceLogger.begin("ServicePlusTitleUnderstandingDelegate@4989.runModelWithInput\$inferenceRequest\$1\$callback\$1\$1\$1\$1")
            try {
                (runnable.target as (Int) -> Any?).invoke(runnable.value)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("ServicePlusTitleUnderstandingDelegate@4989.runModelWithInput\$inferenceRequest\$1\$callback\$1\$1\$1\$1")
        }

        @JvmStatic
        fun runLogAudienceSetting(runnable: ARunnableS11S0101000_1) {
            TraceLogger.begin("MultiLiveAudienceLogger@4877.logAudienceGetAnchorPannelSettingSuccessRate\$1")
            try {
                val room = runnable.target as Room?
                var success = 0
                // The safe-call chain yields null if the room or any nested settings object is
                // missing, which leaves `success` at 0.
                val permission: Int? = room?.multiLiveUserSettings?.multiLiveUserApplySettings?.multiLiveUserApplyPermission?.multiLiveApplyPermission
                if (permission != null) {
                    // Only permission values 1, 2 and 3 count as success. For example, permission
                    // 2 logs 1, while permission 0 or a missing value logs 0. `value` is passed
                    // through as the third argument.
                    if (permission == 1 || permission == 2 || permission == 3) {
                        success = 1
                    }
                }
                FollowStatusLogger.logSuccessRate("audience_get_anchor_pannel_setting", success, runnable.value, null, null, null, null)
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("MultiLiveAudienceLogger@4877.logAudienceGetAnchorPannelSettingSuccessRate\$1")
        }

        @JvmStatic
        fun runSetNewSuggestedCount(runnable: ARunnableS11S0101000_1) {
            TraceLogger.begin("NewSuggestedTitle@410f.setNewSuggestedCount\$1")
            try {
                // `target` is cast both to StubViewHolder and to View, so it must be a
                // StubViewHolder that is also a View.
                val titleTextView: TextView = (runnable.target as StubViewHolder).titleTextView
                val view: View = runnable.target as StubViewHolder
                val count = runnable.value
                // getQuantityString picks the plural form for `count` under the current locale's
                // rules and formats `count` into it, so counts such as 1 and 5 can select
                // different strings.
                titleTextView.setText(view.context.resources.getQuantityString(R.plurals.h1, count, Integer.valueOf(count)))
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.end("NewSuggestedTitle@410f.setNewSuggestedCount\$1")
        }
    }

    final override fun run() {
        // Kinds 0 to 4 map to the five wrappers; any other value does nothing.
        when (kind) {
            0 -> runUpdatePanelPosition(this)
            1 -> runSetViewStatusAfterClear(this)
            2 -> runInvokeCallback(this)
            3 -> runLogAudienceSetting(this)
            4 -> runSetNewSuggestedCount(this)
            else -> return
        }
    }

    /**
     * Prefixes the kind to the default object string, e.g. kind 4 gives "4_" followed by the usual
     * class-and-hash text.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
