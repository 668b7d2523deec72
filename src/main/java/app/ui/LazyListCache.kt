/*
 * Keeps a list that is loaded on the TrionesThreadHandler looper thread. ensureLoaded loads
 * directly when already on that thread; otherwise it posts one retry there, and the loading flag
 * keeps at most one such retry pending.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookAutoRunTechSwitchSetting
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class LazyListCache<T> {
    @Volatile
    var items: List<T> = emptyList()
    val loading = AtomicBoolean(false)

    abstract fun loadItems(): List<T>

    open fun onAutoRun() {
    }

    fun updateItems(list: List<T>) {
        items = list
        // The onAutoRun hook runs only while the auto-run setting is enabled, and it sees the new
        // items.
        if (LinkMicPlaybookAutoRunTechSwitchSetting.isEnable) {
            onAutoRun()
        }
    }

    fun ensureLoaded() {
        if (TrionesThreadHandler.looper == Looper.myLooper()) {
            updateItems(loadItems())
        } else if (loading.compareAndSet(false, true)) {
            MainThreadRunner10.runOnMainThread {
                // The flag is cleared before reloading so that later off-thread callers can
                // schedule a load again.
                loading.set(false)
                ensureLoaded()
            }
        }
    }

    fun getItems(retry: Boolean): List<T> {
        if (retry && !loading.get()) {
            ensureLoaded()
        }
        return items
    }
}
