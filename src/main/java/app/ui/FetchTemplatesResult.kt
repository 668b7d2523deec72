/*
 * Immutable outcome of one template fetch, with optional list, extras and error.
 */
package app.ui

data class FetchTemplatesResult(
    val status: FetchStatus4,
    val templateList: List<MixAsset2>?,
    val extraData: TemplateTabFetchTemplateResultExtra?,
    val nextCursor: Int,
    val errorData: TemplateErrorInfo?,
)
