/*
 * Offers a randomizer option that, when resolved, picks one emoji from EmojiRepository and wraps
 * it as a selected element tagged RANDOMIZER with the given seed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository
import com.ss.android.ugc.tiktok.lite.R
import kotlin.random.Random

class RandomEmojiElement(context: Context, override val randomSeed: Int?) :
    BlurredBackgroundView(context) {

    override val mediaType = ContentType2.EMOJI

    override val kind = PromptSource.RANDOMIZER

    override val layerCount: Int = R.raw.icon_dices_fill

    override fun release() {
    }

    /**
     * The repository comes from a lazy lookup and may be null, and a null repository or an empty
     * emoji list both end in (null to null).
     */
    private val repositoryLazy: DeferredValue2<EmojiRepository?> =  LazyFactory2.createLazy(EmojiRepository::class.java)

    // Picks one emoji at random from the repository's list.
    override suspend fun resolveElement(): Pair<SelectedElementData?, EntryPage?> {

        val randomEmoji = repositoryLazy.value
            ?.emojis(Int.MAX_VALUE)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
            // Random.nextInt(size) gives an index from 0 up to size minus 1, so with 5 emojis it
            // is 0 to 4. The empty check above keeps nextInt from getting a bound of zero, which
            // would throw.
            it[Random.nextInt(it.size)].let { emoji ->
                SelectedElementData(
                    element = EmojiSelectElement(emoji),
                    kind = PromptSource.RANDOMIZER,
                    randomSeed,
                    true
                ) to null
            }
        }
        return randomEmoji ?: (null to null)
    }

}
