/*
 * Carries the list request parameters; execute creates the API from the context's factory, calls
 * it once and wraps the returned model in a TemplateDetailListResult.
 */
package app.ui

data class GetTemplateDetailListQuery(
    private val templateId: String,
    private val cursor: Long,
    private val templateType: Int?,
    private val pageExtra: String?,
    private val appVersion: String,
    private val lazyLoading: Int
) : GraphQuery<TemplateDetailListResult> {
    override fun params(): MutationParams = defaultConfig()
    override suspend fun execute(ctx: MotaContext): TemplateDetailListResult {
        val api = ctx.factory.create(TemplateDetailApi::class.java)
        // A null templateType or pageExtra is passed to the API unchanged.
        val detailListModel = api.fetchDetailList(templateId, cursor, templateType, pageExtra, appVersion, lazyLoading)
        return TemplateDetailListResult(detailListModel)
    }
}
