/*
 * Fetches the remote category list and asynchronously preloads the first category in the caller's
 * scope, registering the pending task on the provider.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

/**
 * 启动首个分类的预加载
 */
class CategoryPreloadLauncher(private val provider: StickerResProvider) {

    suspend fun launch(scope: CoroutineScope2) {
        val remoteCategories = provider.fetchCategories(false)
        // With no category list or an empty one, returns without preloading.
        val firstCategory = remoteCategories?.categories?.getOrNull(0) ?: return
        val preloadListDeferred = CoroutineLauncher6.async(scope = scope) {
            FirstCategoryPreloader(provider, firstCategory).preload()
        }
        provider.preloadTasks[firstCategory.key] = preloadListDeferred
    }
}
