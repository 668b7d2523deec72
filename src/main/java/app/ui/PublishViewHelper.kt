package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15

object PublishViewHelper {
    fun createHandle(ctx: Context): View {
        val wrap = FrameLayout(ctx).apply { setFrameLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils3.toIntSize(DpConverter.dpToPx(14)))) }
        val d = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; cornerRadius = DpConverter.dpToPx(200).toFloat(); setColor(resolveColor(R.attr.zb, ctx) ?: Color.WHITE) }
        val bar = View(ctx).apply { setChildLayoutParams(this, FrameLayout.LayoutParams(DimenUtils3.toIntSize(DpConverter.dpToPx(36)), DimenUtils3.toIntSize(DpConverter.dpToPx(4))).also { it.gravity = Gravity.CENTER }); background = d }
        wrap.addView(bar)
        return wrap
    }

    fun createDivider(marginH: Int, ctx: Context): View {
        val wrap = FrameLayout(ctx).apply { setFrameLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)); setBackgroundColor(resolveColor(R.attr.a0p, ctx) ?: Color.WHITE) }
        val line = View(ctx).apply { setChildLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils3.toIntSize(DpConverter.dpToPx(0.5)))); setBackgroundColor(resolveColor(R.attr.zb, ctx) ?: 0xFF888888.toInt()) }
        wrap.addView(line)
        if (marginH > 0) ViewPaddingUtils.applyPadding(line, marginH)
        return wrap
    }

    fun highlightKeyword(ctx: Context, text: String): SpannableString {
        val full = ctx.getString(R.string.rgq, text)
        val span = SpannableString(full)
        val color = ForegroundColorSpan(resolveColor(R.attr.zd, ctx) ?: 0xFFFF0000.toInt())
        val start = span.indexOf(text)
        val end = span.indexOf(text) + text.length
        try { span.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) } catch (_: Throwable) {}
        return span
    }

    /**
     * Replaces the last word of the text with an image span that shows the word,
     * the formatted count and up to three avatar thumbnails.
     */
    fun appendAvatarPreviews(
        view: TuxTextView,
        total: Int,
        avatars: List<Bitmap?>
    ) {
        val ctx = view.context
        val fullText = view.text.toString().trim()
        val suffix = StringBuilderUtils.toText((StringBuilderUtils.newStringBuilder().append('(').append(total.count(
            CountFormatConfig(countFormatStyle = CountFormatStyle.COMPACT, lengthStyle = LengthStyle.SHORT))).append(')')))
        val match = Regex("(\\S+)$").find(fullText, 0) ?: return
        val keyword = match.value

        val prefix = fullText.substring(0, match.range.first)
        val combinedText = StringBuilderUtils.toText((StringBuilderUtils.newStringBuilder().append(prefix).append(keyword).append('#')))
        val spanned = SpannableString(combinedText)
        val startIndex = prefix.length
        val endIndex = combinedText.length

        val countTv = TuxTextView(ctx, null, 6, 0).apply {
            setTuxFont(102); setTextColor(resolveColor(R.attr.a0z, ctx) ?: 0xFF888888.toInt()); text = suffix
        }
        val countBitmap = FileSizeFormatter.toBitmap(countTv)
        var avatarRow: View? = null
        if (avatars.size > 0) {
            val row = inflateView(R.layout.d84, getLayoutInflater(ctx), null)
            avatarRow = row
            val firstIv = row.findViewById<ImageView>(R.id.ktw)
            val firstBm = ListProtector.get(avatars, 0) as Bitmap?
            if (firstBm != null) {
                firstIv.setImageBitmap(FileSizeFormatter.processThumbnail(firstBm))
            } else {
                firstIv.setImageDrawable(ctx.getDrawable(R.drawable.a59))
            }
            if (avatars.size >= 2) {
                val secondIv = row.findViewById<ImageView>(R.id.ktz)
                setVisibilityAt(0, secondIv)
                setVisibilityOf(0, row.findViewById<View>(R.id.fml))
                val secondBm = ListProtector.get(avatars, 1) as Bitmap?
                if (secondBm != null) {
                    secondIv.setImageBitmap(FileSizeFormatter.processThumbnail(secondBm))
                } else {
                    secondIv.setImageDrawable(ctx.getDrawable(R.drawable.a59))
                }
                if (avatars.size >= 3) {
                    val thirdIv = row.findViewById<ImageView>(R.id.ku2)
                    setVisibilityAt(0, thirdIv)
                    setVisibilityOf(0, row.findViewById<View>(R.id.fn0))
                    val thirdBm = ListProtector.get(avatars, 2) as Bitmap?
                    if (thirdBm != null) {
                        thirdIv.setImageBitmap(FileSizeFormatter.processThumbnail(thirdBm))
                    } else {
                        thirdIv.setImageDrawable(ctx.getDrawable(R.drawable.a59))
                    }
                }
            }
        }
        val avatarBitmap = FileSizeFormatter.toBitmap(avatarRow)

        if (countBitmap != null && avatarBitmap != null) {
            view.paint
            val imageSpan = ImageTextSpan(keyword, countBitmap, avatarBitmap)
            try {
                spanned.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {}
            view.text = spanned
        }
    }

    fun getDraftSizeAlertLimit(): Long = (SettingsProvider.getPrimaryProvider().getValue(31744, 200, "studio_publish_page_draft_size_alert_config", true) * 1024L) * 1024L

    fun getDraftButtonPanelType(): Int = SettingsProvider.getPrimaryProvider().getValue(31744, 0, "studio_publish_page_draft_button_panel_type", true)

    val sizeLazy: LazyValue<*> = LazyFactory2.createLazy(
        AFwS191S0000000_15.`get$arr$`(442))

    fun createIconItem(layoutRes: Int, ctx: Context, tintRes: Int?, label: String, arrow: Boolean): View {
        val v = inflateView(R.layout.d85, getLayoutInflater(ctx), null)
        v.findViewById<TextView>(R.id.title).text = label
        v.findViewById<com.bytedance.tux.icon.TuxIconView>(R.id.m1j).let {
            it.setIconRes(layoutRes)
            if (tintRes != null) it.setTintColorRes(tintRes)
        }
        setVisibility(v.findViewById<TuxIconView>(R.id.svl), if (arrow) View.VISIBLE else View.GONE)
        return v
    }
}
