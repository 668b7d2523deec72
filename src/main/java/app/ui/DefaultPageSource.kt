package app.ui

/**
 * Bundles one page-load result: its load type, API result and fill-data flag.
 */
data class DefaultPageSource<T : Any>(
    val type: LoadType,
    val value: ApiResult<T>,
    val fillData: Boolean
)
