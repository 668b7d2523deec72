/*
 * Checks on the IO dispatcher whether AlgoInitFlag.algoCache holds a "tt_time_portal" entry.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlgoInitFlag.downloadAlgoCheck() = withContext(Dispatchers.IO) {
                AlgoInitFlag.algoCache.get("tt_time_portal") != null
            }
