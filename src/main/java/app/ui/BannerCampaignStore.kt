/*
 * Keeps per-user campaign state in a lazily opened Keva repository: an int count is stored under
 * each user-scoped key, and a string setting holds comma-terminated scoped keys that markShown
 * removes.
 */
package app.ui

import com.bytedance.keva.Keva

object BannerCampaignStore {
    val kevaHolder = LazyFactory2.createLazy { Keva.getRepo("paid_content_banner") }

    @JvmStatic
    fun markShown(campaignId: String) {
        val userScopedKey = userScopedKey(campaignId)
        val keva = kevaHolder.value
        // The count is set to 1 only when the list mentions this scoped key and getShownCount
        // returns 0.
        if (keva.getString("paid_content_banner_showed_campaigns", "").contains(userScopedKey(campaignId), false)
            && getShownCount(userScopedKey) == 0) {
                kevaHolder.value.storeInt(userScopedKey, 1)
            }
        // Runs whether or not the count was written, deleting every "key," occurrence from the
        // list.
        kevaHolder.value.storeString(
            "paid_content_banner_showed_campaigns",
            kevaHolder.value.getString("paid_content_banner_showed_campaigns", "")
                .replace(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(userScopedKey(campaignId)).append(',')), "", false))
    }

    @JvmStatic
    fun getShownCount(campaignId: String): Int {
        return kevaHolder.value.getInt(userScopedKey(campaignId), 0)
    }

    @JvmStatic
    fun userScopedKey(campaignId: String): String {
        // For example, user 42 and campaign c1 give "42_c1".
        val acccountId = (ServiceLocator31.getAccountService() as AccountUserServiceImpl).curUserId
        val stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append(acccountId)
        stringBuilder.append('_')
        stringBuilder.append(campaignId)
        return StringBuilderUtils.finish(stringBuilder)
    }
}
