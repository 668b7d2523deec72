/*
 * Pairs the optional multi-task and periodic-task data read when logging coin-task impressions.
 */
package app.ui

data class SearchMultiCoinTaskMobData(
    val multiCoinTaskMobData: SearchMultiTaskData?,
    val periodicTaskMobData: SearchPeriodicTaskData?,
)
