package app.ui

import com.ss.android.vesdk.VEUtils
import kotlin.coroutines.suspendCoroutine

/** Extracts the frame at time 0 of the video at the given path. */
suspend fun extractFirstFrame(tempPath: String, frameWidth: Int, frameHeight: Int): Any? =
    suspendCoroutine { cont ->
        VEUtils.getVideoFrames(tempPath, intArrayOf(0), frameWidth, frameHeight,
            false, FirstFrameCallback(cont))
    }
