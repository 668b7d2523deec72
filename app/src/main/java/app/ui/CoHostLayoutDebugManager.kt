/*
 * Keeps a newest-first list of at most 20 debug stage snapshots, held by a lazily created
 * singleton and filled only while debug flags are enabled.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

class CoHostLayoutDebugManager {
    val debugStages = ArrayList<List<Pair<String, String>>>()
    @Synchronized
    fun addStageData(stageData: List<Pair<String, String>>) {
        if (!DebugFlags.isEnabled()) return
        // At 20 entries the last (oldest) entry is dropped before inserting at index 0, so the
        // size never passes 20.
        if (debugStages.size >= 20) {
            ListProtector.remove(debugStages, debugStages.size - 1)
        }
        ListProtector.add(debugStages, 0, stageData)
        Logger.i("CoHostLayoutDebugDataManager", "addDebugStageData layoutData size = ${debugStages.size}")
    }

    companion object {
        @JvmField
        val instanceHolder = LazyFactory.createLazy {
            return@createLazy CoHostLayoutDebugManager()
        }
    }

}
