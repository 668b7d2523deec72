/*
 * Sends restriction requests through the shared RestrictionApi and answers restriction lookups
 * from the cached response in PrivacyResponseStore. reportRestriction runs entirely on the IO
 * scheduler and calls onComplete there. refreshRestriction delivers on the main scheduler and
 * ignores both its result and any error.
 */
package app.ui

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestriction
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import com.ss.android.ugc.tiktok.tpsc.privacy.account.restriction.RestrictionResponse

object PrivacySettingsRepository {

    private val listeners = mutableListOf<PrivacyCallback<PrivacySettingsRestriction>>()

    fun reportRestriction(scene: String, onComplete: () -> Unit) {
        val api = PrivacyRequestFactory.getApiLazy().value
        val tag = PrivacyTagConfig.restrictionTag
        PrivacyNetworkUtils.sendRequest(
            api.reportRecord(tag),
            tag,
            params = mapOf("scenario" to scene, "report_to_tea" to "true")
        )
            .subscribeOn(IoScheduler.get())
            .observeOn(IoScheduler.get())
            .subscribe(ActionConsumer(onComplete), RestrictionPrivacyFetchStep.INSTANCE)
    }

    /**
     * Checks the cached restriction first. Without a match, level 0 with scene "group_chat" yields
     * null, and any other pair gets a default item. For example, level 1 with "comment" returns
     * PrivacySettingsRestrictionItem(2, 0, null, 0, -1, null).
     */
    fun getRestrictionItem(level: Int, scene: String): PrivacySettingsRestrictionItem? {
        PrivacyResponseStore.getResponse()?.privacySettingsRestriction?.let { restriction ->
            PrivacyRestrictionUtils.findPrivacyItem(restriction, level, scene)?.let { return it }
        }
        return if (level == 0 && scene == "group_chat") {
            null
        } else {
            PrivacySettingsRestrictionItem(2, 0, null, 0, -1, null)
        }
    }

    fun refreshRestriction(version: Int?, scene: String) {
        val api = PrivacyRequestFactory.getApiLazy().value
        // A non-null version fetches the versioned restriction, and a null version falls back to
        // fetchRecord with the report tag.
        val request: PrivacyRequest<RestrictionResponse> = version?.let {
            api.fetchRestriction(scene, it)
        } ?: api.fetchRecord(scene, PrivacyTagConfig.reportTag)
        PrivacyNetworkUtils.sendRequest(request, PrivacyTagConfig.reportTag, null)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe({ }, { })
    }
}
