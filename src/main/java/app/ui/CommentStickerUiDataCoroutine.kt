/*
 * Builds a sticker set's display text: it looks up the set info by id, formats a string resource
 * with the set name, bolds the name and adds a RouteClickableSpan2. A missing helper, info or name
 * yields an empty string.
 */
package app.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import com.ss.android.ugc.tiktok.lite.R

/**
 * 获取表情贴纸套 UI 展示的相关信息
 * */
internal suspend fun SetSticker.getSetStickerUIData(view: View): CharSequence {
    val uiData: CharSequence = this.let {
        IStickerStoreHelper.get()?.run {
            getSetInfo(it.setId)
        }
    }?.let { info ->
        info.name?.let { name ->
            val text = view.context.getString(R.string.sz0, name)
            SpannableStringBuilder(text).apply {
                // indexOf finds the first occurrence; e.g. text "From Cats" with name "Cats" gives
                // 5..9, so bold covers 5..9 and the clickable span covers 0..9.
                val startIndex = text.indexOf(name)
                val endIndex = startIndex + name.length
                // If the name is absent, no span is added and the plain text is returned.
                if (startIndex == -1) return@apply

                try {
                    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (error: Throwable) {
                }

                try {
                    setSpan(RouteClickableSpan2(view, 2), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (error: Throwable) {
                }
            }
        }
    } ?: ""
    return uiData
}
