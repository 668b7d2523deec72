/*
 * Query for a single detail page. Its execute builds the detail API from the context's service
 * creator and wraps the response in a CreativeToolDetailResult.
 */
package app.ui

data class GetCreativeToolDetailQuery(
    val anchorType: Int, val detailPageId: String
) : GraphQuery<CreativeToolDetailResult> {
    override fun params(): MutationParams = DefaultMutationParams.get()

    override suspend fun execute(context: MotaContext): CreativeToolDetailResult {
        val result = context.serviceCreator().create(CreativeToolDetailApi::class.java).fetchDetail(
            anchorType = anchorType,
            detailPageId = detailPageId
        )
        return CreativeToolDetailResult(result)
    }
}
