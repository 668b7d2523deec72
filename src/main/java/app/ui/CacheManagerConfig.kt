/*
 * Settings for a batched cache: batch size and delay, count limits, optional logger.
 */
package app.ui

data class CacheManagerConfig(
    val batchSize: Int = 20,
    val batchDelayMs: Long = 100,
    val maxCountGlobal: Int? = null,
    val maxCountPerCategory: ((String) -> Int?)? = null,
    val logger: CacheLogger? = null
)
