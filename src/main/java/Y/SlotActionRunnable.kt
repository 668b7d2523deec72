/*
 * Runs one of four deferred UI tasks, chosen by type: hiding a high-priority slot view, hiding a
 * frame slot view, drawing a coin score label into a span, and turning the camera on for a dance
 * session. The five constructor fields are reused with a different meaning for each type and cast
 * where they are used, so the caller must pass matching objects. Types 0, 2 and 3 run inside a try
 * that swallows only exceptions ExceptionFilter accepts. Type 1 has no try, so any exception from
 * it propagates. Each branch is bracketed by a named trace section.
 */
package Y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import X.ExceptionFilter
import X.FrameL2SlotObserver
import X.GrowthTaskProgressViewHolder
import X.LiveDanceReporter
import X.LiveImageLoader
import X.ResourceUtils
import X.SlotPresenterL3
import X.SlotTracker
import X.ThreadUtils
import X.TraceSection
import X.ValueHolder
import X.ViewUtils
import com.bytedance.android.live.slot.FrameL2SlotWidget
import com.bytedance.android.live.slot.HighPrioritySlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenCameraEvent
import kotlin.jvm.internal.AwS411S0200000_17
import webcast.data.AnchorTaskProgress

open class SlotActionRunnable(
    var viewRef: Any,
    var owner: Any,
    var container: Any,
    var payload: Any?,
    var callback: Any,
    val type: Int,
) : Runnable {
    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

/**
 * Acts only when viewRef is a ViewGroup. It clears the children, hides the widget in owner, tells
 * the slot in container which slot was hidden using the String in the second element of payload,
 * and then ends tracking for the presenter in callback.
 */
fun hideSlotView() {
            (viewRef as View).also {
                if (it is ViewGroup) {
                    ViewUtils.removeAllChildren(it)
                    (owner as HighPrioritySlotWidget).hide()
                    (container as IFrameSlot).notifySlotHidden((payload as Pair<*, *>).second as String)
                    SlotTracker.end(callback as SlotPresenterL3, null)
                }
            }
        }

    /**
     * Renders the LinearLayout in viewRef into a bitmap and wraps it as a 27 by 12 dp drawable. It
     * sets that drawable as an ImageSpan on the last character of the builder in container,
     * applies the progress spans, and then hands the span to the callback on a background thread.
     */
    fun generateScoreLabel() {
        val bitmapDrawable = LiveImageLoader.loadDrawable("tiktok_live_broadcast_demand_5", "ttlive_coin_icon.png")

        (viewRef as LinearLayout).also { view ->
            val imageView = view.findViewWithTag<ImageView>(view.toString())
            bitmapDrawable?.let {
                imageView?.setImageDrawable(it)
            }

            // UNSPECIFIED lets the layout take its natural size, and that size sets the bitmap
            // size. A measured width or height of zero would make createBitmap throw.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).also {
                // Layout is done by hand at the measured size so that draw has bounds to paint
                // into the canvas.
                view.layout(
                    0,
                    0,
                    view.measuredWidth,
                    view.measuredHeight,
                )
                view.draw(it)
                BitmapDrawable((owner as GrowthTaskProgressViewHolder).hostView.resources, bitmap).apply {
                    // The bounds are fixed at 27 by 12 dp whatever the bitmap's pixel size, so the
                    // bitmap is scaled into that box.
                    setBounds(
                        0,
                        0,
                        ResourceUtils.dpToPx(27.0f).toInt(),
                        ResourceUtils.dpToPx(12.0f).toInt(),
                    )

                    // ALIGN_CENTER exists only from API 29; older versions fall back to
                    // ImageSpan's default bottom alignment.
                    val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(this, DynamicDrawableSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(this)
                    }
                    (container as SpannableStringBuilder).run {
                        try {
                            // For a builder of length 5 the span covers index 4 up to 5. On an
                            // empty builder the start is -1, setSpan throws, and the empty catch
                            // absorbs the error.
                            setSpan(imageSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (th: Throwable) {
                        }
                    }

                    (owner as GrowthTaskProgressViewHolder).applyProgressSpans(
                        container as SpannableStringBuilder,
                        payload as AnchorTaskProgress,
                        (container as SpannableStringBuilder).length,
                    )
                    // The callback and the finished span are bundled into AwS411S0200000_17 and
                    // handed to ThreadUtils.runInBackground.
                    ThreadUtils.runInBackground(
                        AwS411S0200000_17(callback as Function1<*, *>, imageSpan, 31),
                    )
                }
            }
        }
    }

/**
 * Here viewRef holds a pending Runnable, callback is the Handler it was posted to, owner is the
 * DataChannel, container is the FragmentManager and payload is an optional action. Removing the
 * pending runnable first keeps it from firing after the camera is already on.
 */
fun turnOnCameraAutomatically() {
        ((viewRef as ValueHolder).element as Runnable?)?.let { runnable ->
            (callback as Handler).removeCallbacks(runnable)
        }
        (owner as DataChannel).postEvent(MultiLetsDanceOpenCameraEvent::class.java)
        (container as FragmentManager).findFragmentByTag("lets_dance_turn_on_camera")?.let {
            // dismissAllowingStateLoss keeps the dismiss from throwing if the fragment manager has
            // already saved its state.
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
        (payload as Function0<*>?)?.invoke()
        // The report is sent last, after the event, the dismiss and the optional action have run.
        LiveDanceReporter.reportAutoTurnOn(owner as DataChannel, "auto_turn_on")
    }

    final override fun run() {
        when (type) {
            0 -> runHideSlotView(this)
            1 -> runFrameSlotEnd(this)
            2 -> runGenerateScoreLabel(this)
            3 -> runTurnOnCamera(this)
        }
    }

    companion object {
        @JvmStatic
        fun runHideSlotView(runnable: SlotActionRunnable) {
            TraceSection.beginSection("HighPrioritySlotWidget@59d.showSlot$1$3\$onAnimationEnd$1")
            try {
                runnable.hideSlotView()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("HighPrioritySlotWidget@59d.showSlot$1$3\$onAnimationEnd$1")
        }

        @JvmStatic
        fun runFrameSlotEnd(runnable: SlotActionRunnable) {
            // All five casts happen before the trace section opens and outside any try, so a wrong
            // field type throws straight to the caller.
            val observer = runnable.viewRef as FrameL2SlotObserver
            val view = runnable.owner as View
            val slot = runnable.container as IFrameSlot
            val slotInfo = runnable.payload as Pair<*, *>
            val presenter = runnable.callback as SlotPresenterL3
            TraceSection.beginSection("FrameL2SlotWidget$2@ef02.onChanged$1\$onAnimationEnd$1L")
            // Follows the same steps as hideSlotView, but the widget to hide is reached through
            // the observer's listener instead of through owner.
            if (view is ViewGroup) {
                ViewUtils.removeAllChildren(view)
                (observer.listener.widget as FrameL2SlotWidget).hide()
                slot.notifySlotHidden(slotInfo.second as String)
                SlotTracker.end(presenter, null)
            }
            TraceSection.endSection("FrameL2SlotWidget$2@ef02.onChanged$1\$onAnimationEnd$1L")
        }

        @JvmStatic
        fun runGenerateScoreLabel(runnable: SlotActionRunnable) {
            TraceSection.beginSection("GrowthTaskItemViewHolder@ba6a.generateScoreLabelDrawable$1")
            try {
                runnable.generateScoreLabel()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("GrowthTaskItemViewHolder@ba6a.generateScoreLabelDrawable$1")
        }

        @JvmStatic
        fun runTurnOnCamera(runnable: SlotActionRunnable) {
            TraceSection.beginSection("LetsDanceDialogHelper@e61b.showTurnOnCameraPanel\$autoTurnRunnable$1")
            try {
                runnable.turnOnCameraAutomatically()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("LetsDanceDialogHelper@e61b.showTurnOnCameraPanel\$autoTurnRunnable$1")
        }
    }
}
