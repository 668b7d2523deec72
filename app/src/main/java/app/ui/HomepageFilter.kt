package app.ui

object HomepageFilter {

    /**
     * Returns true only when the source is one of the listed pages
     * and bit 0 of the setting is set.
     */
    fun isFilterEnabled(source: String?) =
        (source == "others_homepage" || source == "personal_homepage" ||
         source == "general_search" || source == "single_song") &&
        setting.value and 1 == 1

    /**
     * isFilterEnabled reads this only after the source matches, so a null source never forces it.
     */
    @Suppress("UNCHECKED_CAST")
    val setting: Lazy<Int> = lazy(DetailDelayAdjacentPreloadProvider()) as Lazy<Int>
}
