/*
 * Fetches the quick mention threshold service from ServiceManager on the first getService call,
 * then returns that same instance every time after.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.quickmention.IQuickMentionThresholdService

object QuickMentionThresholdHolder {

    val serviceLazy = lazy {
        ServiceManager.get().getService<IQuickMentionThresholdService>()
    }

    fun getService(): IQuickMentionThresholdService {
        return serviceLazy.value
    }
}
