/*
 * Derives a top and a bottom background color for each image and blends the colors of two
 * neighbouring images by a progress value. extractPrimaryColors is the suspending path. It
 * resolves each image's color per position through extractSideColor, which tries the shared caches
 * first, then the primary bitmap, then the fallback bitmap, and stores whatever it computes.
 * extractGradientColors is the cheap path: it only reads those caches and returns null until both
 * positions can be resolved, so callers run the suspending path first to fill them.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GradientColorExtractor {
    
    /**
     * The caches are held in the companion object, so all instances share them, and entries are
     * never removed in this code.
     */
    companion object {
        // Colors taken from the primary bitmap go to topColorCache, colors taken from the fallback bitmap to bottomColorCache
        private val topColorCache = mutableMapOf<String, Int>()
        private val bottomColorCache = mutableMapOf<String, Int>()
        
        /**
         * Returns null for null input, and the same object when it is already recycled or when
         * copy throws. Otherwise it returns an immutable copy that keeps the source config, or
         * uses ARGB_8888 when the config is null, so pixel reads during the suspending work use a
         * bitmap separate from the caller's.
         */
        private fun copyBitmap(bitmap: Bitmap?): Bitmap? {
            if (bitmap == null) return null
            if (bitmap.isRecycled) return bitmap
            return try {
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            } catch (e: Throwable) {
                bitmap
            }
        }
        
        /**
         * Resolves one position from cached colors only. The ends of the range need just their own
         * side: progress 0 returns color1 even if color2 is absent, and progress 1 returns color2.
         * Any other progress, such as 0.4, needs both cached colors and hands them to blendColor.
         * If either is missing, the result is null.
         */
        private fun blendCachedColors(
            firstUri: String?,
            isFirstReady: Boolean,
            secondUri: String?,
            isSecondReady: Boolean,
            progress: Float,
            position: ColorPosition
        ): Int? {
            val color1 = getCachedColor(firstUri, position, isFirstReady)
            val color2 = getCachedColor(secondUri, position, isSecondReady)
            
            return when {
                progress == 0f && color1 != null -> color1
                progress == 1f && color2 != null -> color2
                color1 != null && color2 != null -> blendColor(progress, color1, color2)
                else -> null
            }
        }
        
        private fun getCachedColor(uri: String?, position: ColorPosition, isDraweeReady: Boolean): Int? {
            return if (uri.isNotEmpty()) {
                // The ready flag selects which cache is read. The key is the uri followed by the
                // position's string form, so the TOP and BOTTOM entries of one uri stay apart.
                val cache = if (isDraweeReady) topColorCache else bottomColorCache
                cache["$uri${position}"]
            } else {
                null
            }
        }
    }
    
    /**
     * Never suspends or reads pixels, so it can run on every scroll update. A null result means at
     * least one of the two positions had no usable cached color.
     */
    fun extractGradientColors(
        progress: Float,
        firstUri: String?,
        secondUri: String?,
        isFirstReady: Boolean,
        isSecondReady: Boolean
    ): PrimaryColors? {
        val topColor = blendCachedColors(firstUri, isFirstReady, secondUri, isSecondReady, progress, ColorPosition.TOP)
        val bottomColor = blendCachedColors(firstUri, isFirstReady, secondUri, isSecondReady, progress, ColorPosition.BOTTOM)
        return if (topColor != null && bottomColor != null) {
            PrimaryColors(topColor, bottomColor)
        } else {
            null
        }
    }
    
    suspend fun extractPrimaryColors(
        topUri: String,
        topDrawee: Bitmap?,
        topFallbackDrawee: Bitmap?,
        bottomUri: String,
        bottomDrawee: Bitmap?,
        bottomFallbackDrawee: Bitmap?,
        progress: Float,
        colorStrategy: ColorStrategy
    ): PrimaryColors {
        // When the feature check is true, all four bitmaps are copied before any suspension point;
        // otherwise the caller's bitmaps are used directly.
        val safeTopDrawee = if (isExploreRecycledBugFixEnabled()) copyBitmap(topDrawee) else topDrawee
        val safeTopFallbackDrawee = if (isExploreRecycledBugFixEnabled()) copyBitmap(topFallbackDrawee) else topFallbackDrawee
        val safeBottomDrawee = if (isExploreRecycledBugFixEnabled()) copyBitmap(bottomDrawee) else bottomDrawee
        val safeBottomFallbackDrawee = if (isExploreRecycledBugFixEnabled()) copyBitmap(bottomFallbackDrawee) else bottomFallbackDrawee
        
        // Always yields a color for each position, since extractSideColor falls back to black.
        val topColor = extractBlendedColor(
            topUri, safeTopDrawee, safeTopFallbackDrawee,
            bottomUri, safeBottomDrawee, safeBottomFallbackDrawee,
            progress,
            ColorPosition.TOP, colorStrategy
        )
        val bottomColor = extractBlendedColor(
            topUri, safeTopDrawee, safeTopFallbackDrawee,
            bottomUri, safeBottomDrawee, safeBottomFallbackDrawee,
            progress,
            ColorPosition.BOTTOM, colorStrategy
        )
        return PrimaryColors(topColor, bottomColor)
    }
    
    /**
     * Resolves each side independently and then blends them with progress, so the second side is
     * computed and cached even when progress is 0.
     */
    suspend fun extractBlendedColor(
        uri1: String,
        topDrawee1: Bitmap?,
        fallbackDrawee1: Bitmap?,
        uri2: String,
        topDrawee2: Bitmap?,
        fallbackDrawee2: Bitmap?,
        progress: Float,
        position: ColorPosition,
        colorStrategy: ColorStrategy
    ): Int {
        val color1 = extractSideColor(uri1, topDrawee1, fallbackDrawee1, position, colorStrategy)
        val color2 = extractSideColor(uri2, topDrawee2, fallbackDrawee2, position, colorStrategy)
        
        return blendColor(progress, color1, color2)
    }
    
    suspend fun extractSideColor(
        uri: String?,
        topDrawee: Bitmap?,
        fallbackDrawee: Bitmap?,
        position: ColorPosition,
        colorStrategy: ColorStrategy
    ): Int {
        if (uri.isNotEmpty()) {
            // The cache consulted depends on whether a primary bitmap was passed, matching where a
            // color computed from that bitmap is stored below.
            val cachedColor = getCachedColor(uri, position, topDrawee != null)
            if (cachedColor != null) return cachedColor
        }
        
        // Pixel work runs on the Default dispatcher, and the cache write after it happens back in
        // the caller's context.
        val color = withContext(Dispatchers.Default) {
            computeSideColor(topDrawee, position, colorStrategy)
        }
        if (color != null) {
            if (uri.isNotEmpty()) {
                topColorCache["$uri$position"] = color
            }
            return color
        }
        
        // Reached only when the primary bitmap yielded no color; a result here is stored in
        // bottomColorCache instead.
        val fallbackColor = withContext(Dispatchers.Default) {
            computeSideColor(fallbackDrawee, position, colorStrategy)
        }
        if (fallbackColor != null) {
            if (uri.isNotEmpty()) {
                bottomColorCache["$uri$position"] = fallbackColor
            }
            return fallbackColor
        }
        
        // Black is returned but not cached, so a later call for this uri and position tries the
        // bitmaps again.
        return Color.BLACK
    }
}
