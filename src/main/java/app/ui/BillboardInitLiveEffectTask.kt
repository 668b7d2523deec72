/*
 * Requests the banner effect for the given resource, panel and category, and ignores any result.
 */
package app.ui

object BillboardInitLiveEffectTask {
    suspend fun run(
        effectService: BillboardEffectService,
        resourceId: String,
        panel: String?,
        categoryId: String?
    ) {
        effectService.getBannerEffect(resourceId, panel, categoryId)
    }
}
