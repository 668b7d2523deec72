/*
 * Prepares a music share story: runs the bitmap saver in a child coroutine, waits for it, then
 * checks the cover path it was handed. With no path it returns null video data and a blank story.
 * Otherwise it returns default canvas data with an extra carrying the music duration, plus a copy
 * of musicShareStory's story with the new cover, title and singer.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.canvas.CanvasExtra
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun prepareMusicShareStoryResource(
    canvasCompileParams: CanvasCompileParams,
    musicShareStory: Ref.ObjectRef<MusicShareStoryData>,
    context: Context,
    param: MusicShareStoryInputData?,
    musicShareLauncher: MusicShareLauncher
): Pair<CanvasVideoData?, MusicShareStoryData> =
    coroutineScope {
        // The path starts as an empty string before the saver runs, so the emptiness check below
        // has a value to read even when the saver writes nothing.
        val coverPath = Ref.ObjectRef<String>()
        coverPath.element = ""

        // awaitAll on one async suspends until the saver finishes; if the saver fails,
        // coroutineScope rethrows the failure to the caller.
        awaitAll(
            async {
                saveMusicMemeSongBitmap(param, context, musicShareStory, canvasCompileParams, musicShareLauncher, coverPath)
            }
        )

        // Without a cover there is no video data, only a plain black story.
        if (coverPath.element.isEmpty()) {
            return@coroutineScope Pair(
                null as CanvasVideoData?,
                MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null,
                    null, null, null, null)
            )
        }

        val canvasVideoData = canvasCompileParams.getDefaultCanvasVideoData2(null, null).apply {
            // The fifth CanvasExtra argument takes the music duration, and falls back to 0 when
            // param or its music is null.
            this.setExtra(
                CanvasExtra(0, 0, 0, 0, param?.music?.duration ?: 0, 0.15f, 20.0f, false,
                    CanvasGestureConfig(true, true, true, true, false, 2, false, false, false),
                    ForwardCanvasExtra(6, 0, null, -1, false, null, null, null, -12.0f,
                        null, null, 8, false, 1),
                    1.0f, 0L, 0
                )
            )
        }

        // Sticker, colors, isMusicPop, landingBack and lyricStickerStruct are kept from the
        // current story; only the cover path, title and singer are replaced.
        val storyData = musicShareStory.element.copy(
            coverPath.element,
            musicShareStory.element.sticker,
            musicShareStory.element.bgStartColor,
            musicShareStory.element.bgEndColor,
            musicShareStory.element.cardBgColor,
            musicShareStory.element.textColor,
            musicShareStory.element.waveColor,
            when {
                // An explicit songName wins. Otherwise a track with isPgc == false gets the lat
                // string, and anything else gets the music name. A null param or music fails the
                // isPgc == false test and so yields a null title.
                param?.songName != null -> param.songName
                param?.music?.isPgc == false -> context.getString(com.ss.android.ugc.tiktok.lite.R.string.lat)
                else -> param?.music?.name
            },
            param?.music?.singer,
            musicShareStory.element.isMusicPop,
            musicShareStory.element.landingBack,
            musicShareStory.element.lyricStickerStruct
        )

        Pair(canvasVideoData, storyData)
    }
