/*
 * Reports whether two mic-info maps describe the same layout, by comparing each entry's online
 * pattern and the strategy, position, uiPos and contentType of its position record.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo

class MicInfoMapUtil {
    fun isSameMicInfo(oldMap: Map<String, OnLineMicInfo>, newMap: Map<String, OnLineMicInfo>): Boolean {
        // With equal sizes, finding each old key in the new map proves that both maps hold the
        // same keys.
        if (oldMap.size != newMap.size) return false
        var index = 0
        while (index < oldMap.size && index < newMap.size) {
            val entry = oldMap.entries.toList()[index]
            val key = entry.key
            val newValue = newMap[key] ?: return false
            if (entry.value.onLinePattern != newValue.onLinePattern) return false

            val oldPos = entry.value.micPositionData
            val newPos = newValue.micPositionData

            // A null record on both sides compares equal here.
            if (oldPos?.strategy != newPos?.strategy) return false
            if (oldPos?.position != newPos?.position) return false
            if (oldPos?.uiPos != newPos?.uiPos) return false
            if (oldPos?.contentType != newPos?.contentType) return false

            index++
        }
        return true
    }
}
