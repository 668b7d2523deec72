/*
 * Chain step for click events. It appends the click report info to the item, posts a save of a
 * snapshot of the in-memory record cache to the report handler, and then proceeds. A missing item
 * or missing click info stops the chain without saving.
 */
package app.ui

import com.bytedance.bpea.transmit.delegate.BPEAHandler

import java.util.concurrent.CopyOnWriteArrayList

object ClickReportProcessor : ChainHandler<OutreachReportData> {

    override fun handle(chain: ProcessChain) {
        val data = chain.data as OutreachReportData
        val item = data.item
        if (item == null) return
        val clickReportInfo = data.clickReportInfo
        if (clickReportInfo == null) return

        val reportInfo = clickReportInfo
        item.clickReportInfo.add(reportInfo)

        val values = MemoryRecordCache.instance.cache.values
        // The copy is taken now, so the posted save writes the cache as it is at this point and is
        // not affected by later changes to the live map.
        val list = CopyOnWriteArrayList(values)
        val handler: BPEAHandler = OutreachReportHandlerHolder.handler
        val saveTask = { MemoryRecordCache.instance.saveCache(list) }

        ViewUtils5.postRunnable(handler, OutreachReportHandlerTask(saveTask))

        chain.proceed()
    }
}
