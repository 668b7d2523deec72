/*
 * On live start, either clears the stored billboard record when multi-billboard is not selected,
 * or rewrites it so that each template and the record itself carry the start timestamp, the room
 * id and the live-take-default flag. The rewritten record is saved under the same key and reported
 * as a non-preview template use. The record as it was first read is then handed to the repository
 * with the room id and context. Each exit path closes the trace section opened at the start.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem

// Marks the saved record's templates as taken by default once the live starts, then reports their use.
class BillboardLiveStartJob(
    private val repository: BillboardRepository,
    private val recordKey: String,
    private val timestamp: Long,
    private val roomId: String,
    private val context: Context?,
) {
    suspend fun execute() {
        TraceLogger.begin("BillboardLiveStatusHelper@7875.onLiveStart\$2")
        // Without multi-billboard selection, writing null under the key clears the saved record,
        // and nothing is reported.
        if (!EffectTemplateHelper.isMultiBillboardSelected()) {
            BillboardRecordStore.updateRecord(null, recordKey)
            TraceLogger.end("BillboardLiveStatusHelper@7875.onLiveStart\$2")
            return
        }
        val record = BillboardRecordStore.getRecord(recordKey)
        if (record == null) {
            TraceLogger.end("BillboardLiveStatusHelper@7875.onLiveStart\$2")
            return
        }
        val liveTakeDefaultTemplates = ArrayList<BaseTemplateItem>()
        // A null template list leaves the copied list empty rather than failing.
        record.templateList?.forEach {
            liveTakeDefaultTemplates.add(
                it.copy(
                    useTime = timestamp,
                    isLiveTakeDefault = true
                )
            )
        }
        val updatedRecord = UseEffectRecord2(
            isTemplate = record.isTemplate,
            templateList = liveTakeDefaultTemplates,
            photoId = record.photoId,
            useTime = timestamp,
            isLiveTakeDefault = true,
            resourceId = record.resourceId,
            stickerId = record.stickerId,
            roomId = roomId,
            isNewUser = record.isNewUser,
            trackParams = record.trackParams,
        )
        BillboardRecordStore.updateRecord(updatedRecord, recordKey)
        BillboardUseReporter.reportTemplateUse(
            roomId = roomId,
            liveRecordId = recordKey,
            isPreview = false,
            resourceId = record.resourceId ?: "",
            stickerId = record.stickerId ?: "",
            isTemplate = record.isTemplate,
            isSuggestedOverride = null,
            templateList = liveTakeDefaultTemplates,
            selectedTemplateId = null,
            photoId = record.photoId,
            extra = "",
            isLiveTakeDefault = true,
            operatedFrom = record.trackParams.operatedFrom,
            isAutoDisplay = record.trackParams.isAutoDisplay
        )
        // Receives the record as read before the update, not updatedRecord.
        repository.updateOnLiveStart(record, roomId, recordKey, context)
        TraceLogger.end("BillboardLiveStatusHelper@7875.onLiveStart\$2")
    }
}
