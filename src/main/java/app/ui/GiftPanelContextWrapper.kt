package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager
import java.lang.ref.WeakReference

/**
 * [Context] wrapper whose lifecycle follows the referenced fragment, falling back to its own lifecycle owner.
 */
class GiftPanelContextWrapper(context: Context) : ContextWrapper(context), LifecycleOwner {

    //<editor-fold desc="Fields">
    val lifecycleOwner by lazy {
        LazyLifecycleOwner()
    }
    var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Read on every access: a live fragment's lifecycle wins, and once the fragment is unset or
     * collected the wrapper's own lazily created registry is used.
     */
    override val lifecycle: Lifecycle
        get() = fragmentRef?.get()?.lifecycle ?: lifecycleOwner.lifecycle
    //</editor-fold>

    override fun attachBaseContext(base: Context) {
        // When the flag is set the base is wrapped in DebugContextWrapper before attaching;
        // otherwise it is attached unchanged.
        val debugBase = if (NxRewordManager.shouldRewordContext) {
            // The stack trace text is built but not logged.
            "attachBaseContextWrapper: ${Log.getStackTraceString(Throwable(base.toString()))}"
            DebugContextWrapper(base, false)
        } else {
            base
        }
        super.attachBaseContext(debugBase)
    }
}
