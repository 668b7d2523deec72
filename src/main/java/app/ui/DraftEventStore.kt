/*
 * Saves each draft save event's string form, keyed by creationId, in a store opened on first use.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.tools.draft.operate.DraftSaveMonitorEvent

object DraftEventStore {
    @JvmField
    val kevaLazy: Lazy<Keva> = lazy { draftEventRepo() }

    @JvmStatic
    fun storeEvent(event: DraftSaveMonitorEvent) {
        kevaLazy.value.storeString(event.creationId, event.toString())
    }
}
