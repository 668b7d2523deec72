package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.creative.model.CreativeModel

/**
 * The context of a short video being made: its creation model.
 */
class ShortVideoContext {
    @JvmField
    var creativeModel: CreativeModel? = null
}
