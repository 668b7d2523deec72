/*
 * Maps integer type codes to fixed string labels through three `when` lookups, and tests whether a
 * label is one of three draw-ad labels. The functions are pure and share no state.
 * `getButtonLabel` and `getAdButtonLabel` return an empty string for unlisted codes, while
 * `getAdLabel` falls back to "draw_ad".
 */
package app.ui

const val NONE = 0

/**
 * Several codes share one label, so the mapping cannot be reversed: 13, 15 and 21 all give
 * "hot_region". Any code not listed, including 0 (the value of NONE), gives "".
 */
fun getButtonLabel(item_type: Int): String {
    val label: String
    when (item_type) {
        1, 4, 5, 12, 20, 35, 36, 55, 76 -> label = "title"
        2, 3, 6, 8, 53, 54, 68, 70 -> label = "button"
        11, 50, 63, 64 -> label = "photo"
        13, 15, 21 -> label = "hot_region"
        14, 39, 62 -> label = "name"
        19 -> label = "image"
        40 -> label = "slide"
        48 -> label = "popupmask"
        56 -> label = "source"
        57 -> label = "like"
        58 -> label = "anchor"
        61 -> label = "takeover"
        65 -> label = "popupbadge"
        66 -> label = "badge"
        67 -> label = "popupbadgetext"
        69 -> label = "product_link_anchor"
        78 -> label = "halfscreen_page"
        79 -> label = "full_screen_landing_page"
        80 -> label = "video"
        92 -> label = "endlayer_screenshot"
        else -> label = ""
    }
    return label
}

/**
 * Unlike the other lookups, an unlisted code gets a non-empty default, so every input yields a
 * label. For example, 54 gives "result_ad_bg", while 9 falls to "draw_ad".
 */
fun getAdLabel(enter_type: Int): String {
    val label: String
    when (enter_type) {
        3, 11, 12, 13, 14, 15, 19, 20, 21, 92 -> label = "background_ad"
        4, 35, 62, 63 -> label = "comment_first_ad"
        5, 6, 36 -> label = "comment_end_ad"
        7, 8, 37, 50 -> label = "homepage_ad"
        53, 55, 56, 57 -> label = "result_ad"
        54 -> label = "result_ad_bg"
        else -> label = "draw_ad"
    }
    return label
}

fun logHomepageHot(label: String?) {
    label == "homepage_hot"
}

/**
 * Null gives false, and only exact matches of the three labels give true. So
 * isDrawAdLabel(getAdButtonLabel(39)) is true ("draw_ad_name"), but the "draw_ad_title" from code
 * 1 gives false.
 */
fun isDrawAdLabel(label: String?): Boolean {
    return if (label == null) false else if (label == "draw_ad_photo") true else if (label == "draw_ad_name") true else label == "draw_ad_slide"
}

/**
 * A null code matches no branch and gives "". Codes 1 and 76 both give "draw_ad_title", and 2, 68
 * and 70 all give "draw_ad_button". Codes 55 to 57 return the same unprefixed labels as
 * getButtonLabel.
 */
fun getAdButtonLabel(item_type: Int?): String {
    val label: String
    when (item_type) {
        1 -> label = "draw_ad_title"
        2, 68 -> label = "draw_ad_button"
        3 -> label = "background_ad_button"
        4, 35 -> label = "comment_first_ad_title"
        5, 36 -> label = "comment_end_ad_title"
        6 -> label = "comment_end_ad_button"
        76 -> label = "draw_ad_title"
        39 -> label = "draw_ad_name"
        40 -> label = "draw_ad_slide"
        8 -> label = "homepage_ad_button"
        48 -> label = "draw_ad_popup_window"
        64, 50 -> label = "draw_ad_photo"
        11 -> label = "background_ad_photo"
        12, 20 -> label = "background_ad_title"
        14 -> label = "background_ad_name"
        19 -> label = "background_ad_image"
        13, 15, 21 -> label = "hot_region"
        63 -> label = "comment_first_ad_photo"
        62 -> label = "comment_first_ad_name"
        53 -> label = "result_ad_button"
        54 -> label = "result_ad_mask_button"
        55 -> label = "title"
        56 -> label = "source"
        57 -> label = "like"
        67 -> label = "draw_ad_popupbadgetext"
        65 -> label = "draw_ad_popupbadge"
        66 -> label = "draw_ad_badge"
        58 -> label = "draw_ad_anchor"
        61 -> label = "draw_ad_takeover"
        69 -> label = "commerce_anchor"
        70 -> label = "draw_ad_button"
        78 -> label = "homepage_ad_halfscreen_page"
        79 -> label = "homepage_ad_full_screen_landing_page"
        92 -> label = "background_ad_endlayer_screenshot"
        80 -> label = "result_ad_video"
        else -> label = ""
    }
    return label
}
