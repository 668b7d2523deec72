/*
 * Pairs a list of QuotaModelResult with a non-null status code and message.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.QuotaModelResult

data class QuotaResponseResult(
    val quotaModelResult: List<QuotaModelResult>,
    val statusCode: Int,
    val statusMsg: String
)
