/*
 * Reads one boolean setting once, when the object is first used, and gates a page-name check with
 * it.
 */
package app.ui

object ExploreLandUploadRecord {
    val enabled: Boolean =
        SettingsManager.getInstance().getBoolean(
            31744,
            "enable_land_upload_photos_record_from_explore",
            true,
            false,
        )

    /**
     * A null or different page returns false, whatever the setting holds.
     */
    fun isExploreHomepage(page: String?): Boolean = page == "homepage_explore" && enabled
}
