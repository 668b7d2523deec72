/*
 * Shows a placeholder tile, chosen by dark or light theme, that resolves to a random emoji only in
 * co-creation mode. The placeholder loads in the background in the given scope, and drawContent
 * scales it into the bounds that setSize sets. Outside co-creation, extra, type and mediaType are
 * null and resolving gives an empty pair.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class EmptyElementItem(
    private val context: Context,
    scope: CoroutineScope,
) : MixElementDisplayItem() {
    /**
     * These values are fixed when the item is built. In co-creation they match what resolveElement
     * returns: RANDOMIZER, EMOJI and extra -1.
     */
    override val extra: Int? = if (CoCreationSupport.isCoCreation()) -1 else null
    override val type: PromptSource? = if (CoCreationSupport.isCoCreation()) {
        PromptSource.RANDOMIZER
    } else null
    override val mediaType: ElementMediaType? = if (CoCreationSupport.isCoCreation()) {
        ElementMediaType.EMOJI
    } else null

    private var bitmap: Bitmap? = null
    private val bounds = Rect()

    init {
        val placeholderUrl = if (ThemeUtils.isDarkTheme(context)) {
            MixStudioSettings.elementPlaceholderDark()
        } else {
            MixStudioSettings.elementPlaceholderLight()
        }
        // A null URL skips loading, so the tile stays blank.
        if (placeholderUrl != null) {
            scope.launch {
                // Up to three attempts, backing off 1s, 2s and 4s after each failure
                repeat(3) {
                    try {
                        // Only a LoadError is retried. Any other exception ends the coroutine.
                        bitmap = BitmapLoader.loadBitmap(placeholderUrl, context).also { invokeChanged() }
                        return@launch
                    } catch (_: LoadError) {
                        delay((1 shl it) * 1000L)
                    }
                }
            }
        }
    }

    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Until this runs, bounds is an empty Rect, so a loaded bitmap draws into a zero-size
        // area.
        bounds.set(0, 0, width, height)
    }

    override fun drawContent(canvas: Canvas) {
        // A null source rect scales the whole bitmap to bounds. Nothing is drawn before loading
        // finishes or after every attempt fails.
        bitmap?.let { bmp ->
            canvas.drawBitmap(bmp, null, bounds, null)
        }
    }

    override val isEnabled: Boolean = false

    override suspend fun resolveElement(): Pair<SelectedElementData?, EntryPage?> {
        // onRecycled fires before the mode check, so it runs even when no element results.
        onRecycled?.invoke()
        if (!CoCreationSupport.isCoCreation()) {
            return Pair(null, null)
        }
        // Integer.MAX_VALUE asks for every emoji. A missing repository or a null or empty list
        // yields no selection.
        val emojis = pluggableSpi(EmojiRepository::class.java)
            ?.getEmojis(Integer.MAX_VALUE)
            ?.takeIf { it.isNotEmpty() }
            ?: return Pair(null, null)
        // nextInt(size) returns 0 through size-1, so with three emojis the index is 0, 1 or 2.
        val index = Random.Default.nextInt(emojis.size)
        return Pair(
            SelectedElementData(
                element = EmojiSelectElement(emojis[index]),
                promptSource = PromptSource.RANDOMIZER,
                extra = -1,
                dumped = true,
            ),
            null,
        )
    }

    override val hasOverlay: Boolean = true

    override fun recycle() {}
}
