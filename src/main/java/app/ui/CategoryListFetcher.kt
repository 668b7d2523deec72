/*
 * Fetches the sticker list of one category through the provider, using fixed arguments.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

class CategoryListFetcher(
    private val provider: StickerResProvider,
    private val category: AssetsLibData.AssetsLibCategory
) {
    suspend fun fetch(): AssetsLibData.AssetsLibCategory? {
        // Returns whatever the provider returns, null included.
        return provider.fetchCategoryStickers(category.key, "0", 0, false)
    }
}
