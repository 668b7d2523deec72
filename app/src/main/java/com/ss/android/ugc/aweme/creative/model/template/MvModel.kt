package com.ss.android.ugc.aweme.creative.model.template

/**
 * The template of a creation: its category key, when it has one.
 */
class MvModel {
    @JvmField
    var templateCategoryKey: String? = null
}
