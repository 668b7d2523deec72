/*
 * Records outreach impressions and decides whether a pending outreach may be shown. Each add
 * method first requires the global dispersion switch, then checks membership in the sync list (or,
 * for generic shows, a cached trigger config). It then stamps the record with server time or the
 * device clock and hands it to OutreachRecordManager.recordOutreach. commitOutreachTask asks
 * DispersionManager.checkCanShow for a verdict; when the show is blocked and the record has a
 * matched rule, it logs an analytics event whose layout depends on the block-detail report
 * setting. initInternal only queues initialization work on a background executor.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.data.DispersionModel
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import java.util.Date
import org.json.JSONObject

object OutreachRecorder {
    @JvmField
    var isInitialized = false
    @JvmField
    var isPending = false

    @JvmStatic
    fun addSurveyRecord(surveyId: String, awemeId: String, logId: String?) {
        // Returning here records nothing, so surveys are not tracked at all while dispersion is
        // off.
        if (!OutreachDispersionSettings.isOutreachDispersionEnabled) return
        
        val type = OutreachType.SURVEY_CARD.typeName
        // Check sync list
        if (!OutreachSyncManager.isInSyncList(surveyId, type)) {
            DispersionLog.debug("addSurveyRecord, is not in sync list, return: $surveyId")
            return
        }

        DispersionLog.debug("addSurveyRecord, surveyId: $surveyId, awemeId: $awemeId")
        // Duplicate check
        val isAdded = OutreachRecordManager.addRecordKeyIfAbsent(surveyId, awemeId)
        // Each surveyId and awemeId pair is recorded only once; a repeat call returns before any
        // record is built, so showing the same survey again with the same awemeId adds no second
        // entry.
        if (!isAdded) {
            DispersionLog.debug("survey duplicated, surveyId: $surveyId, awemeId: $awemeId")
            return
        }

        // A server time of 0 is treated as unavailable, so getServerTimeMillis() returning 0 makes
        // now equal System.currentTimeMillis(). The same now feeds both the formatted day and
        // showTimeMiles, so the two always agree.
        val now = DispersalRuleChecker.getServerTimeMillis().takeIf { it != 0L } ?: System.currentTimeMillis()
        // Survey records carry no groupId and put the literal "hot" in the trigger-id position; a
        // null logId is stored as an empty string.
        val record = OutreachRecordData(
            type,
            surveyId,
            null,
            "hot",
            DispersalRuleChecker.formatDay(Date(now)),
            DispersalRuleChecker.visitDate,
            logId ?: ""
        )
        // awemeId is set only on survey and special-card records; the generic show path leaves it
        // unset.
        record.awemeId = awemeId
        record.showTimeMiles = now

        OutreachRecordManager.recordOutreach(record)
    }
    
    /**
     * Unlike the survey and special-card paths, this one has no duplicate check, so every call
     * that passes the membership tests writes a new record.
     */
    @JvmStatic
    fun addOutreachShowRecord(type: OutreachType, key: String, groupId: String, triggerId: String?, logId: String?) {
        if (!OutreachDispersionSettings.isOutreachDispersionEnabled) {
            return
        }

        // Keys outside the sync list are only recorded when they belong to the dispersion list
        val isSync = OutreachSyncManager.isInSyncList(key, type.typeName)
        if (isSync) {
             DispersionLog.debug("addOutreachShowRecord, in sync list, key: $key, type: ${type.typeName}")
        } else {
             // Reached only for keys missing from the sync list; a null result from the trigger
             // cache ends the call before any timestamp is taken.
             val config = OutreachTriggerCache.getOutreachTriggerData(key, groupId, type)
             if (config == null) {
                  DispersionLog.debug("addOutreachShowRecord, not in dispersion list, key: $key, type: ${type.typeName}")
                  return 
             } else {
                  DispersionLog.debug("addOutreachShowRecord, in dispersion list, key: $key, type: ${type.typeName}")
             }
        }
        
        val now = DispersalRuleChecker.getServerTimeMillis().takeIf { it != 0L } ?: System.currentTimeMillis()
        // Here the caller's groupId and triggerId are stored as given, with a null triggerId or
        // logId stored as an empty string.
        val record = OutreachRecordData(
            type.typeName,
            key,
            groupId,
            triggerId ?: "",
            DispersalRuleChecker.formatDay(Date(now)),
            DispersalRuleChecker.visitDate,
            logId ?: ""
        )
        record.showTimeMiles = now
        OutreachRecordManager.recordOutreach(record)
    }
    
    /**
     * Same flow as addSurveyRecord for special cards: the card type string acts as the key, both
     * for the sync-list lookup under the special-card type and for the duplicate check against
     * awemeId.
     */
    @JvmStatic
    fun addSpecialCardRecord(cardType: String, awemeId: String, logId: String?) {
        if (!OutreachDispersionSettings.isOutreachDispersionEnabled) return
        
        val type = OutreachType.SPECIAL_CARD.typeName
        if (!OutreachSyncManager.isInSyncList(cardType, type)) {
            DispersionLog.debug("addSpecialCardRecord, is not in sync list, return: $cardType")
            return
        }
        
        DispersionLog.debug("addSpecialCardRecord, cardIType: $cardType, awemeId: $awemeId")
        // Duplicate check
        val isAdded = OutreachRecordManager.addRecordKeyIfAbsent(cardType, awemeId)
        if (!isAdded) {
            DispersionLog.debug("card duplicated, cardIType: $cardType, awemeId: $awemeId")
            return
        }
        
        val now = DispersalRuleChecker.getServerTimeMillis().takeIf { it != 0L } ?: System.currentTimeMillis()
        val record = OutreachRecordData(
            type,
            cardType,
            null,
            "hot",
            DispersalRuleChecker.formatDay(Date(now)),
            DispersalRuleChecker.visitDate,
            logId ?: ""
        )
        record.awemeId = awemeId
        record.showTimeMiles = now
        
        OutreachRecordManager.recordOutreach(record)
    }

    /**
     * Returns the verdict from checkCanShow unchanged; reporting runs only for blocked results and
     * never alters the verdict. The third argument to checkCanShow is always false here.
     */
    @JvmStatic
    fun commitOutreachTask(record: OutreachRecordData, forceCommit: Boolean): DispersionResult {
        val result = DispersionManager.checkCanShow(record, forceCommit, false)
        
        // Report Logic
        if (OutreachReportSettings.blockDetailReportEnabled.value && OutreachDispersionSettings.isOutreachDispersionEnabled) {
             // The detailed outreach_block_detail event is sent only when both the block-detail
             // report flag and the dispersion switch are on; otherwise a blocked show is logged as
             // cross_touchpoint_block with fewer fields.
             if (result.isAllowed) {
                 DispersionLog.debug("reportDispersion, show allowed, skip")
             } else {
                 // Report block
                 val dispersalRule = record.dispersalRule
                 // A blocked verdict whose record has no dispersalRule is only written to the
                 // local log; no event is sent.
                 if (dispersalRule == null) {
                     DispersionLog.log("reportDispersion, match rule is null!")
                 } else {
                     val params = JSONObject()
                     // A non-empty enterFrom on the record wins; otherwise it is derived from the
                     // record's scene.
                     val enterFrom = if (record.enterFrom.isNotNullOrEmpty()) {
                         record.enterFrom
                     } else {
                         SceneEnterFromMapper.getEnterFrom(record.scene)
                     }
                     // Prefer the records held by the matched rule, fall back to the record's own list
                     val blockRecords = if (record.dispersalRule?.blockRecords?.isNotEmpty() == true) {
                         record.dispersalRule?.blockRecords
                     } else {
                         record.dispersalOutreachRecords
                     }
                     // The three block_* values come from the same list through three separate
                     // joinRecordValues passes, one each for type, key and trigger id.
                     val blocked = Triple(
                         joinRecordValues(blockRecords) { it.outreachType },
                         joinRecordValues(blockRecords) { it.key },
                         joinRecordValues(blockRecords) { it.triggerId }
                     )
                     params.put("enter_from", enterFrom)
                     params.put("outreach_type", record.outreachType)
                     params.put("outreach_key", record.key)
                     params.put("outreach_id", record.triggerId)
                     params.put("block_outreach_type", blocked.first)
                     params.put("block_outreach_key", blocked.second)
                     params.put("block_outreach_id", blocked.third)
                     // Strategy type and block_time are fixed strings; only the reason varies,
                     // taken from the matched rule, and logId is sent as extra_info.
                     params.put("block_strategy_type", "frequency_control_strategy")
                     params.put("block_strategy_detail", dispersalRule.reason)
                     params.put("block_time", "client_last")
                     params.put("extra_info", record.logId)
                     OutreachEventLogger.logEvent("outreach_block_detail", params)
                 }
             }
        } else {
             if (result.isAllowed) {
                  DispersionLog.debug("reportDispersion, show allowed, skip")
             } else {
                  val dispersalRule = record.dispersalRule
                  if (dispersalRule == null) {
                      DispersionLog.log("reportDispersion, match rule is null!")
                  } else {
                      val params = JSONObject()
                      params.put("component_type", record.outreachType)
                      params.put("component_key", record.key)
                      val enterFrom = if (record.enterFrom.isNotNullOrEmpty()) {
                          record.enterFrom
                      } else {
                          SceneEnterFromMapper.getEnterFrom(record.scene)
                      }
                      params.put("enter_from", enterFrom)
                      params.put("dispersal_reason", dispersalRule.reason)
                      params.put("group_id", record.groupId)
                      params.put("trigger_id", record.triggerId)
                      OutreachEventLogger.logEvent("cross_touchpoint_block", params)
                  }
             }
        }
        
        DispersionLog.log("commitOutreachTask, result: ${result.code}, ${result.message}")
        return result
    }
    
    /**
     * DispersionInitTask runs on the upload executor, so initialization is not finished when this
     * returns; the Future from submit is discarded, so callers cannot wait on it.
     */
    @JvmStatic
    fun initInternal(data: DispersionModel) {
        DispersionLog.debug("initInternal, dispersionData: $data")
        // utilize executor
        ThreadPoolHelper.getUploadExecutor().submit(DispersionInitTask(data))
    }
}
