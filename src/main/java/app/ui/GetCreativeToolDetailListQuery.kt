/*
 * Query for one page of the list, identified by anchor type, page id and cursor, with 20 items
 * unless count is given. Its execute calls the list API and wraps the response.
 */
package app.ui

data class GetCreativeToolDetailListQuery(
    val anchorType: Int,
    val detailPageId: String,
    val cursor: Long,
    val count: Int = 20
) : GraphQuery<CreativeToolDetailListResult> {
    override fun params(): MutationParams = DefaultMutationParams.get()

    override suspend fun execute(context: MotaContext): CreativeToolDetailListResult {
        val result = context.serviceCreator().create(CreativeToolDetailApi::class.java).fetchList(
            anchorType = anchorType,
            detailPageId = detailPageId,
            cursor = cursor,
            count = count
        )
        return CreativeToolDetailListResult(result)
    }
}
