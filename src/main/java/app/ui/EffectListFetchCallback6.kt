/*
 * Records the outcome of an effect-list fetch in the shared PreloadReporter state. On success,
 * effects are deduplicated and converted, filtered items are dropped, and the rest are appended to
 * resourceItems; the result flag becomes true and fetchState 5. On failure the flag becomes false
 * and fetchState 3. Both paths assign result and fetchState before calling notifyIfReady.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.ugc.android.editor.base.resource.ResourceItem

class EffectListFetchCallback6 : IFetchEffectListListener {
    override fun onFail(exceptionResult: ExceptionResult?) {
        // mask 7: only the fourth field is replaced
        PreloadReporter.result = EditorProEnterModeCopier.copy(PreloadReporter.result, null, null, null, false, 7)
        PreloadReporter.fetchState = 3
        PreloadReporter.notifyIfReady()
    }

    override fun onSuccess(obj: Any?) {
        // A null list counts as empty, so a success with no data still sets state 5 and notifies.
        val list = obj as List<Effect?>?
        val arrayList = ArrayList<Effect>()
        if (list != null) {
            for (effect in list) {
                // Skips nulls and keeps only the first effect per resourceId: ids a, null, a, b
                // give a, b.
                if (effect != null && !arrayList.any {
                        it.resourceId == effect.resourceId
                    }) {
                    arrayList.add(effect)
                }
            }
        }
        val arrayList2: List<ResourceItem> =
            ResourceItemConverter.convert(arrayList)
        val list2 = PreloadReporter.resourceItems
        val arrayList3 = ArrayList<ResourceItem>()
        for (item in arrayList2) {
            if (!ResourceItemFilter.isFiltered(item)) {
                arrayList3.add(item)
            }
        }
        list2.addAll(arrayList3)
        PreloadReporter.result = EditorProEnterModeCopier.copy(PreloadReporter.result, null, null, null, true, 7)
        PreloadReporter.fetchState = 5
        PreloadReporter.notifyIfReady()
    }
}
