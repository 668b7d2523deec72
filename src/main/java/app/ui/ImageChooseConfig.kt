/*
 * Media chooser settings; defaults give count 50, page 0 and no query params.
 */
package app.ui

data class ImageChooseConfig(
    val queryScene: Int = 2,
    val count: Int = 50,
    val page: Int = 0,
    val queryParams: MediaQueryParams? = null,
) : BaseChooseConfig()
