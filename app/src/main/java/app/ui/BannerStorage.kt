/*
 * Holds an in-memory set of shown banner values and builds banner keys scoped to the current user.
 */
package app.ui

object BannerStorage {
    val shownBannerValues by lazy { mutableSetOf<String>() }

    @JvmStatic
    fun shownBannerKey(key: String): String {
        val curUserId = ServiceLocator31.resolve().curUserId
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("shown_banner_values_")
                .append(curUserId).append('_').append(key)
        )
    }
}
