/*
 * Supplies fixed draft-clean settings: three lazies share one DEFAULT instance, and the retry,
 * free-space and batch values are constants.
 */
package app.ui

import com.brivotix.storage.experiments.M2DraftCleanConfig

object DraftCleanConfigHolder {
    val DEFAULT = M2DraftCleanConfig(
        1500L,
        0,
        1500L,
        3,
        3)

    val cleanConfig = lazy { DEFAULT }

    val cleanConfigB = lazy { DEFAULT }

    val cleanConfigC = lazy { DEFAULT }

    val maxRetryCount = lazy { 3 }

    val minFreeSpace = lazy { 3000L }

    val batchSize = lazy { 3 }
}
