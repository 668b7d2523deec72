/*
 * Highlights one item of a TakoLinkView by flashing its background colour and then restoring it.
 * runAnimation first suspends until the item's view is found, either at once or after rebuilding
 * the links and retrying 500 ms later. Only with a view does it build an AnimatorSet and wait for
 * it, resuming completion when the set ends or is cancelled.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HighLightFlowAnim(
    val itemProvider: TakoLinkView,
    val position: Int,
) : HighLightAnim() {

    /**
     * The position is appended so that each item gets its own id.
     */
    override fun getId(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("TakoLinkFlowHighLightAnim")
                .append(position)
        )
    }

    override suspend fun runAnimation() {
        // The retry is posted on the content view; with no content view the lookup resumes with
        // null, and a null view makes runAnimation return before any animation is built.
        val view = suspendCoroutine<View?> { cont ->
            val onFound = { found: View? ->
                cont.resume(found)
            }
            var targetView: View? = itemProvider.findNormalViewAt(position)

            if (targetView != null) {
                onFound(targetView)
            } else {
                // the item is not laid out yet: rebuild the links and look again later
                itemProvider.setLinks(itemProvider.links, true)

                itemProvider.contentView?.let { contentView ->
                    HandlerHook.viewPostDelay(contentView, Runnable {
                        targetView = itemProvider.findNormalViewAt(position)
                        onFound(targetView)
                    }, 500L)
                } ?: onFound(null)
            }
        } ?: return

        // Theme colours that do not resolve fall back to transparent.
        val color1 = attrColor(R.attr.c6, view.context) ?: Color.TRANSPARENT
        val color2 = attrColor(R.attr.zc, view.context) ?: Color.TRANSPARENT

        val backgroundColor1 = ObjectAnimator.ofInt(
            view, "backgroundColor",
            color1, color2,
        ).apply {
            // ArgbEvaluator makes the int animation blend each colour channel instead of
            // interpolating the packed integer.
            setEvaluator(ArgbEvaluator())
            this.duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // If the fade-in is cancelled, the background snaps back to the starting
                    // colour.
                    view.setBackgroundColor(color1)
                }
            })
        }
        val backgroundColor2 = ObjectAnimator.ofInt(
            view, "backgroundColor",
            color2, color1,
        ).apply {
            setEvaluator(ArgbEvaluator())
            // Because the set plays this after the first animator, the timeline is 200 ms to the
            // highlight, a 1000 ms hold, then 200 ms back: about 1400 ms in all.
            startDelay = 1000
            this.duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets the exact starting colour once the fade-back finishes.
                    view.setBackgroundColor(color1)
                }
            })
        }
        AnimatorSet().apply {
            play(backgroundColor2).after(backgroundColor1)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    completion.resume(Unit)
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    completion.resume(Unit)
                }
            })
            start()
        }
        waitForAnimation()
    }
}
