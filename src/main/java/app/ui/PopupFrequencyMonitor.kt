/*
 * Tracks popups being shown and reports a high-frequency event when enough popup records start
 * inside a configured window. updateRecord drives it: it drops the id from shownPopupIds, then
 * either removes a container's record, stamps the end time of a matching record, or, when none
 * matches, scans popupRecords against the limit and window from PopupMonitorSetting. All three
 * collections are shared state of this object.
 */
package app.ui

import com.ss.android.ugc.feed.platform.popupclean.tool.PopupMonitorSetting
import java.util.Timer

/**
 * Popup频次signal监控
 */
object PopupFrequencyMonitor {

    //当次展示的popup唯一标识集合
    val shownPopupIds: MutableList<String> = mutableListOf()

    val timers: MutableMap<String, Timer> = HashMap()

    val popupRecords: MutableList<PopupRecordData> = mutableListOf()

    fun cancelTimer(popupId: String) {
        // The map entry is kept after the timer is cancelled.
        if (timers[popupId] == null) return
        timers[popupId]?.cancel()
    }

    /**
     * 依据当前展示的popup开始/结束打出高频事件
     */
    fun updateRecord(popupId: String, isContainer: Boolean) {
        shownPopupIds.remove(popupId)
        if (isContainer) {
            // Removes the most recent record with this id; when there is none, remove gets null,
            // matches nothing and leaves the list unchanged.
            popupRecords.remove(popupRecords.findLast { it.popupId == popupId })
            return
        }
        // The loop returns at the first match, so for an id recorded more than once only the
        // earliest record gets an end time.
        for (popupRecord in popupRecords) {
            if (popupRecord.popupId == popupId) {
                //记录popup一次完整的展示，结束时间
                popupRecord.endTime = System.currentTimeMillis()
                return
            }
        }
        val popupFrequencyLimit =
            PopupMonitorSetting.monitorData.value?.popupFrequencyLimit ?: -1
        val popupFrequencySpecifiedTime =
            PopupMonitorSetting.monitorData.value?.popupFrequencySpecifiedTime ?: -1
        // A missing setting, or one set to -1, turns the check off.
        if (popupFrequencyLimit == -1 || popupFrequencySpecifiedTime == -1) {
            return
        }
        if (popupRecords.size < popupFrequencyLimit) //未达到限制次数
        {
            return
        }
        val originalListSize = popupRecords.size
        var highFrequency = false //是否为高频事件
        val listMapping = ArrayList<Int>()
        for (i in 0 until originalListSize) {
            //从0-originalListSize当前数组依此+1判断间隔时间是否在规定时间
            val popupRecordList: MutableList<PopupRecordData> = mutableListOf()
            popupRecordList.add(popupRecords[i])
            var count = 1
            for (j in i + 1 until originalListSize) {
                count++
                popupRecordList.add(popupRecords.get(j))
                //超过规定次数
                if ((popupRecords[j].startTime - popupRecords[i].startTime) / 1000 < popupFrequencySpecifiedTime && count >= popupFrequencyLimit) {
                    highFrequency = true
                    continue
                }
                //超过规定时间
                if ((popupRecords[i].startTime - popupRecords[j].startTime) / 1000 >= popupFrequencySpecifiedTime && count < popupFrequencyLimit) {
                    listMapping.add(i)
                }
            }
            // The reported lists hold every record from i to the end, not only those inside the
            // window, and only the first qualifying i is reported.
            if (highFrequency) {
                val popupIdList = mutableListOf<String>()
                val sceneIdList = mutableListOf<String>()
                val contentIdList = mutableListOf<String>()
                for (record in popupRecordList) {
                    popupIdList.add(record.popupId ?: "")
                    sceneIdList.add(record.sceneId ?: "")
                    contentIdList.add(record.contentId ?: "")
                }
                val params = ParamsBuilder()
                params.putSanitized("popup_id_list", popupIdList.toString())
                params.putSanitized("content_id_list", contentIdList.toString())
                params.putSanitized("scene_id_List", sceneIdList.toString())
                trackEventAll("popup_show_high_frequency", params.paramMap)
                break
            }
        }
        for (i in listMapping) {
            popupRecords.removeAt(i)
        }
    }
}
