/*
 * Runs as a no-argument function that parses three JSON parameter strings and stores the second as
 * the service's extra params. It then asks the reward ad handler to prefetch and hands all three
 * parsed maps to the SaaS config's watchNext.
 */
package app.ui

import com.bytedance.touchpoint.api.service.IMultiDomainService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import com.ss.android.ugc.aweme.touchpoint.serviceimpl.IncentiveAdService

class PrefetchAction(
    val firstParams: String,
    val secondParams: String,
    val thirdParams: String,
    val service: IncentiveAdService,
    val pageId: String?,
    val taskType: Int,
    val taskId: Int,
    val validateTags: List<String>,
) : () -> Unit {
    override fun invoke() {
        val first = JsonMapUtils.jsonToMap(firstParams)
        val second = JsonMapUtils.jsonToParamMap(secondParams)
        val third = JsonMapUtils.jsonToMap(thirdParams)
        service.extraParams = second
        pluggableSpi(IMultiDomainService::class.java)?.rewardAdHandler()?.prefetch(
            taskType,
            taskId,
            pageId ?: "",
            "",
            "",
            secondParams,
            validateTags,
            first?.get("enable_prefetch") == true
        )
        pluggableSpi(ICommerceSaasService::class.java)?.saasConfig
            ?.watchNext(first, second, third)
    }
}
