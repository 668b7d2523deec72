package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity
import com.bytedance.bpea.transmit.delegate.BPEAHandler


object MainThreadUtils4 {
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun findHostActivity(view: View): FragmentActivity? {
        val context: Context = view.context
        // Walks the ContextWrapper chain to the first Activity, or null if none; the cast throws
        // if that Activity is not a FragmentActivity.
        return generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is Activity } as FragmentActivity?
    }

    fun runOnUiThread(function: Function0<Unit>) {
        // Runs synchronously on the main thread; otherwise it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
        } else {
            ViewUtils5.postRunnable(mainHandler, RunOnUiThreadTask(function))
        }
    }
}
