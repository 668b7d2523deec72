/*
 * Lookup tables that turn string keys into small integer ids, with the empty key mapping to 0 in
 * each table.
 */
package app.ui

object TemplateCategoryIds {

    /**
     * The lambda reads categoryIds only on the first value access, after object init, so declaring
     * it first is fine.
     */
    val cachedLazy = lazy { categoryIds }

    val categoryIds = mapOf(
        "" to 0,
        "ad_1" to 1,
        "ad_2" to 2,
        "ad_3" to 3,
        "ba_1" to 4,
        "ba_2" to 5,
        "ba_3" to 6,
        "ba_4" to 7,
        "business_1" to 8,
        "creator_1" to 9,
        "live_1" to 10,
        "live_2" to 11,
        "live_3" to 12,
        "mapi_1" to 13,
        "mapi_2" to 14,
        "mapi_3" to 15,
        "oa_1" to 16,
        "oa_2" to 17,
    )

    val typeIds = mapOf(
        "" to 0,
        "2" to 1,
        "3" to 2,
        "6" to 3,
    )

    val styleIds = mapOf(
        "" to 0,
        "7" to 1,
        "1802" to 2,
        "1803" to 3,
    )
}
