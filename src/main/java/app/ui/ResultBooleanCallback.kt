/*
 * Passes each boolean result to block, and false when the data source fails.
 */
package app.ui

/**
 * 结果回调处理
 */
class ResultBooleanCallback(
    block: (Boolean) -> Unit
) : BooleanDataSourceSubscriber() {
    val block = block

    override fun onFailure(dataSource: ImageDataSource<Boolean>) {
        block(false)
    }

    override fun onResult(result: Boolean) {
        block(result)
    }
}
