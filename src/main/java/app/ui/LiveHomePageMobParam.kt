/*
 * Holds the live home page tab style and extra string params, with a fixed default source id.
 */
package app.ui

data class LiveHomePageMobParam(
    val liveTabStyle: String? = null,
    val extraParam: Map<String, String>? = null,
    val sourceId: String = "LiveHomePageMobParam"
) : DataSource2
