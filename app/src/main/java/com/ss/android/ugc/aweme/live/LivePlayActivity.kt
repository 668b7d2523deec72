package com.ss.android.ugc.aweme.live

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that plays a live room.
 */
open class LivePlayActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun invokeIsInPictureInPictureMode(activity: LivePlayActivity): Boolean = activity.isInPictureInPictureMode

        @JvmStatic
        fun invokeGetRequestedOrientation(activity: LivePlayActivity): Int = activity.requestedOrientation
    }
}
