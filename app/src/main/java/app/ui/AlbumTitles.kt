/*
 * Maps an album name for display, swapping only the exact name "All" for a string resource when a
 * context is available.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

/**
 * 相册名称本地化 — 将英文相册名 "All" 替换为本地化字符串。
 */
object AlbumTitles {
    const val ALL_ALBUM_INDEX = 0

    /**
     * 将相册名称本地化。目前仅把 "All" 替换为 R.string.d75。
     */
    @JvmStatic
    fun localizeAlbumName(ctx: Context?, name: String): String {
        if (name == "All" && ctx != null) {
            return ctx.resources?.getString(R.string.d75) ?: name
        }

        return name
    }
}
