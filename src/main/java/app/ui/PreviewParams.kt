package app.ui

import androidx.fragment.app.FragmentManager

import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

/**
 * 点击emote预览 打开预览页需要的参数
 */
data class PreviewParams @JvmOverloads constructor(
        val fragmentManager: FragmentManager?,
        val mediaModelList: MutableList<LiveSubMediaModel?>,
        val imageParams: ImageParams2,
        @EmotesShowStyle
        val emotesShowStyle: Int,
        val logInfo: Map<String, @JvmSuppressWildcards Any>,
        val listener: MediaChooseCallback? = null
)
