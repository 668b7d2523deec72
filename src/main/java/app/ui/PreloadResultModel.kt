/*
 * Value bundling an optional preload task with its ack flag and expiry.
 */
package app.ui

import com.google.gson.n

data class PreloadResultModel(
    val task: TaskExecutor9<ObservableRequest<n>>?,
    val needAck: Boolean,
    val expiredTime: Long,
)
