/*
 * Forwards a boolean data source's outcome to onResult, passing false when the source fails.
 */
package app.ui

/**
 * 预加载结果回调处理器
 */
class PrefetchBooleanCallback(
    onResult: (Boolean) -> Unit
) : BooleanDataSourceSubscriber() {
    val block = onResult

    override fun onFailure(dataSource: ImageDataSource<Boolean>) {
        block(false)
    }

    override fun onResult(result: Boolean) {
        block(result)
    }
}
