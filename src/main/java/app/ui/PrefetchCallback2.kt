/*
 * Turns a data source outcome into a boolean callback: true only once the source is finished,
 * false on failure or cancellation, closing the source in each of these cases.
 */
package app.ui

class PrefetchCallback2(
    private val imageUrl: String,
    private val callback: (Boolean) -> Unit,
) : DataSubscriber<Void> {

    override fun onNewResult(dataSource: DataSource<Void>) {
        if (dataSource.isFinished) {
            dataSource.close()
            callback(true)
        }
    }

    override fun onFailure(dataSource: DataSource<Void>?) {
        dataSource?.close()
        callback(false)
    }

    override fun onCancellation(dataSource: DataSource<Void>?) {
        callback(false)
        dataSource?.close()
    }

    override fun onProgressUpdate(dataSource: DataSource<Void>) {
        // no op
    }
}
