/*
 * Holds the lazily loaded sync configuration and answers whether an outreach key of a given type
 * is in its sync list. isEnable needs both the config's own flag and the global dispersion switch.
 * syncStartTime computes the start of the sync window once and reuses it.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel

object OutreachSyncManager {
    @JvmField
    val defaultSyncConfig = OutreachSyncConfigModel(false, 2, 1, 72, null)
    
    // Lazy
    @JvmField
    val syncConfigLazy: Lazy<OutreachSyncConfigModel> = lazy(SyncConfigSupplier())
    /**
     * Zero means not yet computed; once set, nothing in this object resets it, so the window start
     * stays fixed after the first read.
     */
    @JvmField
    var cachedSyncStartTime = 0L
    
    @JvmStatic
    val isEnable: Boolean
        get() {
            val config = syncConfigLazy.value
            return config.enable && OutreachDispersionSettings.isOutreachDispersionEnabled
        }

    @JvmStatic
    val syncStartTime: Long
        get() {
            if (cachedSyncStartTime == 0L) {
                val hours = syncConfigLazy.value.syncHours
                // For example, syncHours 72 gives 72 × 3,600,000 = 259,200,000 ms, so the window
                // starts three days before the server time, or before the device time when server
                // time is 0.
                val windowMillis = hours * 60 * 60 * 1000
                
                val serverTime = DispersalRuleChecker.getServerTimeMillis().takeIf { it != 0L } ?: System.currentTimeMillis()
                cachedSyncStartTime = serverTime - windowMillis
                
                DispersionLog.debug("currentTime: $serverTime, timwindow: $windowMillis, getSyncStartTime: $cachedSyncStartTime")
            }
            return cachedSyncStartTime
        }

    @JvmStatic
    fun isInSyncList(surveyId: String, type: String): Boolean {
        val config = syncConfigLazy.value
        val syncOutreachKeys = config.syncOutreachKeys ?: return false
        
        var inList = false
        for (syncOutreach in syncOutreachKeys) {
            // Only the first entry whose type matches is examined; a later entry of the same type
            // is ignored, and a null key list counts as not listed.
            if (syncOutreach.outreachType != type) continue
            
            inList = syncOutreach.outreachKeys?.contains(surveyId) ?: false
            break
        }
        
        DispersionLog.debug("isInSyncList, surveyId: $surveyId, type: $type, result: $inList")
        return inList
    }
}
