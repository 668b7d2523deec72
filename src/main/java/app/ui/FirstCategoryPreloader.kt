/*
 * Fetches one category's stickers with a three-second limit, turning any failure or timeout into a
 * logged error and a null result.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import java.util.concurrent.TimeUnit

class FirstCategoryPreloader(
    private val provider: StickerResProvider,
    private val category: AssetsLibData.AssetsLibCategory
) {
    suspend fun preload(): AssetsLibData.AssetsLibCategory? {
        return runCatching {
            // TimeUnit turns 3 seconds into 3000 milliseconds.
            TimeoutHelper.withTimeout(TimeUnit.SECONDS.toMillis(3L)) {
                CategoryListFetcher(provider, category).fetch()
            }
        }.onFailure {
            AppLog3.error("StickerResProvider", "StickerResProvider preload first category failed")
        }.getOrNull()
    }
}
