/*
 * Turns a cached music level into a yes or no for an optional edit model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object MusicFeatureGate {
    val flag = lazy {
        resolveMusicLevel()
    }

    fun isMusicAllowed(model: VideoPublishEditModel?): Boolean = when (flag.value.toInt()) {
        2 -> false
        // At level 1, a model with a non-empty music id is refused, while a null model or id
        // passes.
        1 -> model == null || model.musicId == null || model.musicId.length <= 0
        0 -> true
        else -> true
    }
}
