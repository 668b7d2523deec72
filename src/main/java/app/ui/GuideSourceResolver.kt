package app.ui

import com.bytedance.keva.Keva

object GuideSourceResolver {

    val guideKeva: Lazy<Keva> =
        lazy(GuideKevaFactory.INSTANCE)

    /**
     * Resolve the guide source.
     *
     * Returns "page_button" when a guide record exists for [tabTag], otherwise "manual".
     *
     * @param tabTag used to locate the matching guide record.
     * @return one of "page_button" or "manual".
     */
    fun resolveGuideSource(tabTag: String): String {
        // Only the presence of the key matters, not its value. For example, tabTag "video" checks
        // "guide_video".
        val wasPageButtonActivated = guideKeva.value.contains("guide_$tabTag")
        return if (wasPageButtonActivated) "page_button" else "manual"
    }
}
