package com.ss.android.ugc.aweme.creative.model

import com.ss.android.ugc.aweme.creative.model.template.MvModel

/**
 * The model of a creation in progress: its template, when it has one.
 */
class CreativeModel {
    @JvmField
    var mvModel: MvModel? = null
}
