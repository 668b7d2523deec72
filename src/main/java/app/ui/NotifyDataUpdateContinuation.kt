/*
 * Delivers a status map to a weakly held listener, doing nothing once it has been collected.
 */
package app.ui

import java.lang.ref.WeakReference

internal suspend fun ActivityStatusClientImpl.notifyDataUpdate(listenerRef: WeakReference<ActivityStatusListener>, statusMap: Map<String, ActiveStatusModel>) {
    listenerRef.get()?.onDataUpdated(statusMap)
}
