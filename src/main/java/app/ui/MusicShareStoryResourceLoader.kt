/*
 * Prepares a music pop share story by running the cover saver and the video effect preparation
 * concurrently and waiting for both. Each writes into its own holder, coverPath or effect, and
 * both are read only after awaitAll returns. If either holder is still empty, the result is null
 * video data and a blank story. Otherwise default canvas data gets an extra, and the current story
 * is copied with the cover, the effect and values taken from param.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.canvas.CanvasExtra
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun prepareMusicShareStoryResource(
    effect: Ref.ObjectRef<Effect?>,
    canvasCompileParams: CanvasCompileParams,
    musicShareStory: Ref.ObjectRef<MusicShareStoryData>,
    context: Context,
    creativeInfoProvider: CreativeInfoProvider,
    param: MusicShareStoryInputData?
): Pair<CanvasVideoData?, MusicShareStoryData> =
    coroutineScope {
        // The path starts as an empty string so the emptiness check reads a value even when the
        // saver writes nothing.
        val coverPath = Ref.ObjectRef<String>()
        coverPath.element = ""

        val coverDeferred = async {
            saveMusicShareStoryBitmap(param, context, musicShareStory, canvasCompileParams, creativeInfoProvider, coverPath)
        }

        val effectDeferred = async {
            MusicPopFileUtil.prepareMusicPopVideoEffect(effect)
        }

        // Suspends until both children finish; if either throws, coroutineScope cancels the other
        // and rethrows the exception.
        awaitAll(coverDeferred, effectDeferred)

        // Without an effect or a cover there is no video data, only a plain black story.
        if (effect.element == null || coverPath.element.isEmpty()) {
            return@coroutineScope Pair(
                null as CanvasVideoData?,
                MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null,
                    null, null, null, null)
            )
        }

        // Unlike the meme-song variant, the fifth CanvasExtra argument here is a fixed 0 rather
        // than the music duration.
        val canvasVideoData = canvasCompileParams.getDefaultCanvasVideoData2(null, null).apply {
            this.setExtra(
                CanvasExtra(0, 0, 0, 0, 0, 0.15f, 20.0f, false,
                    CanvasGestureConfig(true, true, true, true, false, 2, false, false, false),
                    ForwardCanvasExtra(3, 0, null, -1, false, null, null, null, -12.0f,
                        null, null, 8, false, 1),
                    1.0f, 0L, 0
                )
            )
        }

        // The second slot takes the prepared effect. The last three values come from param, so
        // they are null when param is null, whereas the colors are kept from the current story.
        val storyData = musicShareStory.element.copy(
            coverPath.element,
            effect.element,
            musicShareStory.element.bgStartColor,
            musicShareStory.element.bgEndColor,
            musicShareStory.element.cardBgColor,
            musicShareStory.element.textColor,
            musicShareStory.element.waveColor,
            when {
                // This uses the same title rule: songName first, then the lat string when isPgc ==
                // false, else the music name. A null param falls through to a null title.
                param?.songName != null -> param.songName
                param?.music?.isPgc == false -> context.getString(com.ss.android.ugc.tiktok.lite.R.string.lat)
                else -> param?.music?.name
            },
            param?.music?.singer,
            param?.isMusicPop,
            param?.landingBack,
            param?.lyricStickerStruct
        )

        Pair(canvasVideoData, storyData)
    }
