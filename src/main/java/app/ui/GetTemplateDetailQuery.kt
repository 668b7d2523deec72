/*
 * Carries the detail request parameters; execute creates the API from the context's factory and
 * wraps the fetched model in a TemplateDetailResult.
 */
package app.ui

data class GetTemplateDetailQuery(
    private val templateId: String,
    private val templateType: Int?,
    private val sourceId: Int?,
    private val appVersion: String,
    private val featureBits: String
) : GraphQuery<TemplateDetailResult> {
    override fun params(): MutationParams = defaultConfig()
    override suspend fun execute(ctx: MotaContext): TemplateDetailResult {
        val api = ctx.factory.create(TemplateDetailApi::class.java)
        // The argument order differs from the constructor, with featureBits last.
        val detailModel = api.fetchDetail(templateId, templateType, sourceId, appVersion, featureBits)
        return TemplateDetailResult(detailModel)
    }
}
