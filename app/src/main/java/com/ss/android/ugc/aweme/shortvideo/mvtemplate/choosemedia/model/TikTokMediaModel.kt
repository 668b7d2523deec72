package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

/**
 * One photo or video in the media picker.
 */
open class TikTokMediaModel : MediaModel()
