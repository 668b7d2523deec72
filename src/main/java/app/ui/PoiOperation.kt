/*
 * POI operation record; timeStamp defaults to creation time in epoch milliseconds.
 */
package app.ui

data class PoiOperation(
    val poiOperationType: PoiOperationType,
    val data: String?,
    val timeStamp: Long = System.currentTimeMillis(),
)
