/*
 * Counts favorite-guide impressions once per video id seen by this tracker. Each new aid bumps a
 * lifetime counter in the key-value store, and also a weekly counter whose window resets when the
 * stored end timestamp is missing or has passed.
 */
package app.ui

class GuideShownTracker(
    val params: FcpStandardTemplateContextWrapper?
) : ThreeArgCallback, SensorCallback {
    /**
     * Lazily created list of aids this instance has already counted; a repeated aid leaves every
     * counter unchanged.
     */
    val shownIds = LazyFactory2.lazyValue<MutableList<String>> { mutableListOf() }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        params?.videoParamsProvider?.invoke()?.aweme?.aid?.let {
            if (!shownIds.value.contains(it)) {
                shownIds.value.add(it)
                val expirationTimestamp = KevaStoreProvider.getKevaStore().kevaImpl.getLong(
                    "week_end_timestamp",
                    -1L
                )
                val now = System.currentTimeMillis()
                KevaStoreProvider.getKevaStore().apply {
                    kevaImpl.storeInt("favorite_guide_shown_all_count",
                        kevaImpl.getInt("favorite_guide_shown_all_count", 0) + 1)
                }
                // -1 means no window is stored yet. In that case, or once the window has passed, a
                // new window of 604,800,000 ms from now starts with the weekly count at 1;
                // otherwise the weekly count goes up by one.
                if (expirationTimestamp == -1L || now > expirationTimestamp) {
                    KevaStoreProvider.getKevaStore().kevaImpl.storeLong(
                        "week_end_timestamp",
                        System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000
                    )
                    KevaStoreProvider.getKevaStore().kevaImpl.storeInt(
                        "favorite_guide_shown_count_per_week",
                        1
                    )
                } else {
                    KevaStoreProvider.getKevaStore().apply {
                        kevaImpl.storeInt(
                            "favorite_guide_shown_count_per_week",
                            kevaImpl.getInt("favorite_guide_shown_count_per_week", 0) + 1
                        )
                    }
                }
            }
        }
        return SensorResult(null)
    }
}
