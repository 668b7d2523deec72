/*
 * Pairs a launched Job with the time it executes and the ECommerceMessage it handles.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import kotlinx.coroutines.Job

data class RequestJob(
    val executeTime: Long,
    val job: Job,
    val ecMessage: ECommerceMessage
)
