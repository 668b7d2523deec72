/*
 * Loads saved frequency-control data for the search feed video guide into
 * EcSearchFeedVideoGuideFrequencyManager, reading the store on Dispatchers.IO.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EcSearchFeedVideoGuideInitCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frequencyStore = EcSearchFeedVideoGuideFrequencyManager.frequencyStore
        var frequency: EcSearchFeedVideoGuideFrequency? = null
        if (frequencyStore != null) {
            // 在 IO 线程读取已保存的频控数据
            frequency = withContext(Dispatchers.IO) { frequencyStore.read() }
        }
        // Assigned even when no store exists, so a missing store resets the frequency to null.
        EcSearchFeedVideoGuideFrequencyManager.frequency = frequency
    }

}
