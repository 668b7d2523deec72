/*
 * Copies recent messages of two message types from the IM SDK into local storage. A look-back
 * window comes from the special-effects frequency-control settings. The SDK then returns message
 * ids, parseAndFilterEntities turns them into entities, and insertEntitiesInBatches writes them,
 * with each stage's count logged. Exceptions propagate to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImSpecialEffectsFrequencyControlSettings
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl

private suspend fun AwemeManageServiceImpl.performDatabaseSync() {
        val startTime = System.currentTimeMillis()

        try {
            val model = ImSpecialEffectsFrequencyControlSettings.getFrequencyControlModel()
            // The window in days covers the longer of the share-again span (retroactive period
            // plus validity window) and the high-frequency window. For example, 3 + 7 = 10 against
            // 14 gives 14.
            val frequencyControlWindowDays = maxOf(
                model.shareAgainRetroactiveValidityPeriod + model.shareAgainValidityWindow,
                model.shareHighFreqValidityWindow
            )

            logMessage("performDatabaseSync: querying with timeWindow=${frequencyControlWindowDays} ms")

            // Get messages directly from the IM SDK
            val timeWindowMs = daysToMillis(frequencyControlWindowDays)
            val messageIds = ImServiceHolder.getImService().queryMessageIds(
                Long.MAX_VALUE,
                null,
                true,
                intArrayOf(1809, 1803),
                false,
                false,
                timeWindowMs
            )
            logMessage("performDatabaseSync: queryMessagesFromIMSdk returned ${messageIds.size} messages")
            val messageEntities = parseAndFilterEntities(messageIds)
            logMessage("performDatabaseSync: parseAndFilterEntities returned ${messageEntities.size} valid entities")

            // With no valid entities the function returns early, skipping the insert and the
            // completion log.
            if (messageEntities.isEmpty()) {
                return
            }

            insertEntitiesInBatches(messageEntities)

            val duration = System.currentTimeMillis() - startTime
            logMessage("Database sync completed in ${duration}ms, synced ${messageEntities.size} entities")
        } catch (e: Exception) {
            // The clock is read once more on failure before the error is rethrown
            System.currentTimeMillis()
            throw e
        }
    }
