/*
 * Holds one template search page's identity; the secondary constructor fixes the tag and draws a
 * random UUID as uniqueId.
 */
package app.ui

import java.util.UUID

data class TemplateSearchPageContext(
    val tag: String,
    val enterFrom: String,
    val clickSearchLocation: Int,
    val isQuickSearch: Boolean,
    val uniqueId: String,
) {
    constructor(clickSearchLocation: Int, enterFrom: String, isQuickSearch: Boolean) : this(
        "create_tab_search",
        enterFrom,
        clickSearchLocation,
        isQuickSearch,
        UUID.randomUUID().toString(),
    )

    /**
     * Declared in the body, so equals, hashCode and copy ignore these two fields.
     */
    var sourceTag: String? = null
    var resultCount: Int? = null
}
