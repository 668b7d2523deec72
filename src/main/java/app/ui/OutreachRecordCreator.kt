/*
 * First step of the record chains. It finds or creates the report item for the data's cache key,
 * attaches the outreach info and, when present, the trigger scene, and passes the item to later
 * steps through data.item. Unified-upload types use the given store and other types use
 * OutreachRecordCache. A missing key or missing info stops the chain.
 */
package app.ui

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem

class OutreachRecordCreator(@JvmField val recordStore: OutreachFlowReportCache?) : ChainHandler<OutreachRecordData2> {

    override fun handle(chain: ProcessChain) {
        val data = chain.data as OutreachRecordData2
        val reportKey = data.cacheKey ?: return
        val cacheKey = reportKey.key ?: return
        val info = data.info ?: return

        val item: OutreachFlowReportItem?
        if (OutreachConfigHelper.isUnifiedUpload(info)) {
            val syt = recordStore
            // Without a store the item stays null, but the chain still proceeds.
            if (syt == null) {
                item = null
            } else {
                val createRecord = { OutreachFlowReportItem() }
                var record = syt.records[cacheKey]
                if (record == null) {
                    record = createRecord()
                    syt.records[cacheKey] = record
                    // A new record is persisted only while the store is open; after release it
                    // stays in memory only.
                    if (!syt.closed) {
                        syt.store(cacheKey, record)
                    }
                }
                item = record as OutreachFlowReportItem
            }
        } else {
            item = OutreachRecordCache.instance.getOrCreateRecord(cacheKey)
        }
        item?.outreachInfo = data.info

        if (TextChecks.isNotEmpty(data.triggerScene) && item != null) {
            item.triggerScene = data.triggerScene
        }

        data.item = item
        chain.proceed()
    }
}
