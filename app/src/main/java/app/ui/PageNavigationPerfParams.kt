package app.ui

/**
 * A snapshot of one page navigation. As a data class, equals, hashCode and copy cover all
 * twenty-one fields. Only intentAction and intentFlags may be null. Every other field must be
 * supplied.
 */
data class PageNavigationPerformanceParams(
    /** Source page name */
    val fromPageName: String,
    /** Target page name */
    val toPageName: String,
    /** Source page type */
    val fromPageType: String,
    /** Target page type */
    val toPageType: String,
    /** Source Activity name */
    val fromPageActivityName: String,
    /** Target Activity name */
    val toPageActivityName: String,
    /** Whether it's SAF navigation */
    val isSAFNavigation: Boolean,
    /** Intent action */
    val intentAction: String?,
    /** Intent flags */
    val intentFlags: Int?,
    /** Whether it has a transition */
    val hasTransition: Boolean,
    /** Whether it has a bundle */
    val hasBundle: Boolean,
    /** Bundle size */
    val bundleSize: Int,
    /** Memory usage after navigation */
    val memoryUsageAfter: Long,
    /** Page create to resumed duration */
    val pageCreateToResumedCost: Long,
    /** Total navigation duration */
    val totalNavigationCost: Long,
    /** Total page stack count */
    val stackTotalPages: Int,
    /** Activity page count */
    val stackActivityCount: Int,
    /** SAF Fragment page count */
    val stackSafFragmentCount: Int,
    /** Active SAF Fragment count */
    val stackActiveCount: Int,
    /** Visible SAF Fragment count */
    val stackVisibleCount: Int,
    /** Background SAF Fragment count */
    val stackBackgroundCount: Int
) : BaseParams2()
