/*
 * Subtitle text with a verified flag, an optional appendix, and optional music or IMDb details.
 */
package app.ui

data class SearchHubSubTitle(
    val text: String = "",
    val isVerified: Boolean = false,
    val appendix: String? = null,
    // for more subtitle info
    val musicSubTitleInfo: List<MusicSubTitleInfo>? = null,
    val imdbSubTitleInfo: IMDbSubTitleInfo? = null,
)
