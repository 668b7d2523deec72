package com.ss.android.ugc.aweme.mediachoose.helper

/**
 * One photo or video on the device, as the media chooser reads it: its id, and whether it is a
 * photo or a video.
 */
open class MediaModel(
    @JvmField var id: String = "",
    @JvmField var isPhoto: Boolean = false,
    @JvmField var isVideo: Boolean = false
)
