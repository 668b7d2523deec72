/*
 * Precomputes text layout for a weakly held TextView, then posts a follow-up runnable to that view
 * that carries the result and the callback.
 */
package app.ui

import android.text.PrecomputedText
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.ref.WeakReference

class AsyncTextSetter(
    private val viewRef: WeakReference<TextView>,
    private val text: CharSequence,
    private val params: PrecomputedText.Params,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        TraceSection.begin("SearchTextViewOpt@18e7.asyncSetText\$1\$1")
        try {
            // If the view has been collected, nothing is computed or posted, and the callback is
            // never handed on.
            val view = viewRef.get()
            if (view != null) {
                val precomputed = PrecomputedText.create(text, params)
                val viewPostRunnable =
                    AsyncTextSetter2(viewRef, precomputed, callback)
                HandlerHook.viewPost(
                    view,
                    viewPostRunnable
                )
            }
        } catch (e: Throwable) {
            // Throwables that the filter accepts are swallowed; any other is rethrown.
            if (!ExceptionFilter.filter(e)) {
                throw e
            }
        }
        TraceSection.end("SearchTextViewOpt@18e7.asyncSetText\$1\$1")
    }
}
