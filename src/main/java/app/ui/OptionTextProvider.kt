/*
 * Maps option keys to string resource ids: a fixed default title, plus per-key overrides for
 * titles and descriptions. Any other key gets back the id that was passed in, unchanged.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class OptionTextProvider : TextResolver {
    override fun getDefaultTitleRes(): Int {
        return R.string.knr
    }

    override fun resolveTitleRes(res: Int, s: String, z: Boolean): Int {
        return when (s) {
            "auto_scroll" -> R.string.dl2
            "auto_dubbing" -> R.string.ewk
            else -> res
        }
    }

    override fun resolveDescRes(res: Int, s: String): Int {
        return when (s) {
            "captions" -> R.string.kno
            "danmaku" -> R.string.m1a
            "visual_search" -> R.string.ymu
            else -> res
        }
    }
}
