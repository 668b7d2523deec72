/*
 * Builds the parts of a comment line in a SpannableStringBuilder. Each append helper except
 * appendMinLineHeight writes text or a one-character placeholder at the builder's end and attaches
 * spans to exactly that range, so callers compose a line by calling them in turn on the same
 * builder. Every setSpan call is wrapped in runCatching, so a span that is rejected is dropped
 * instead of throwing. appendAvatar also starts an image request, and its callback receives the
 * builder, the avatar span and the span's range.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

import java.text.BreakIterator
import java.util.Locale

/**
 * Span helpers for comments in the Friends tab.
 */
object CommentSpans {
    /**
     * The drawable is fixed at 16x16 dp.
     */
    fun appendIcon(
            startIndex : Int,
            context : Context,
            builder : SpannableStringBuilder
    ){
        val drawable = IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_arrow_triangle_right_fill_ltr
                    colorRes = startIndex
                    width = 16.dp.toRoundedInt()
                    height = 16.dp.toRoundedInt()
                }
                .build(2, context)

        // Appends one placeholder character that the drawable span covers. Its range is the last
        // character of the builder.
        builder.append("\u2192")
        val start = builder.length - 1
        val end = builder.length

        runCatching {
            builder.setSpan(drawable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun appendText(
            builder : SpannableStringBuilder,
            text : String?
    ){
        val start = builder.length
        // A null text appends nothing. The EXCLUSIVE_EXCLUSIVE span would then have zero length,
        // which setSpan rejects, and runCatching swallows that failure.
        builder.append(text.orEmpty())
        val end = builder.length
        val fontSpan = FontAttrSpan(41, false).apply {
            // The custom typeface is applied only when the factory returns one; otherwise the span
            // keeps its default.
            TypefaceFactory.getTypeface(weight = 450)?.let {
                typeface = it
            }
        }
        runCatching {
            builder.setSpan(fontSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun appendAvatar(
            builder : SpannableStringBuilder,
            context : Context,
            clickableColor : Int,
            avatarUrl: UrlModel?,
            loadCallback: FiveArgCallback<in Bitmap, in SpannableStringBuilder, in IconSpan, in Int, in Int, Unit>,
            action : (SpannableStringBuilder) -> Unit,
            markDirty : () -> Unit
    ){
        // When comment avatars are disabled by config, nothing at all is appended.
        if (!AvatarConfigHolder.configValue.enableCommentAvatar) return
        val urlModel = ImageUrlModelWrapper(avatarUrl?.urlList)
        val spaceStart = builder.length
        // A single space reserves the range that both the click span and the image span cover.
        builder.append(" ")
        val spaceEnd = builder.length

        // Starts with the circle placeholder from createAvatarDrawable until the image request
        // delivers a bitmap.
        val avatarSpan = IconSpan(createAvatarDrawable(context), 2)
        val clickableSpan = PressableColorSpan(
                clickColor = clickableColor,
                pressColor = Color.argb(
                        (Color.alpha(clickableColor) * 0.2f).toRoundedInt(),
                        Color.red(clickableColor),
                        Color.green(clickableColor),
                        Color.blue(clickableColor)
                ),
        ) {
            markDirty()
        }
        // Both spans are attached before the request is started, so they are already in place
        // whenever the load callback runs.
        runCatching {
            builder.setSpan(clickableSpan, spaceStart, spaceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        runCatching {
            builder.setSpan(avatarSpan, spaceStart, spaceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val request = ImageRequestBuilder.from(urlModel)
        // The request size of 22 dp matches the bounds given to the placeholder drawable.
        request.overrideWidth = 22.dp.toRoundedInt()
        request.overrideHeight = 22.dp.toRoundedInt()
        request.load(
                SpanImageLoadCallback(
                        callback = loadCallback,
                        builder = builder,
                        avatarSpan = avatarSpan,
                        start = spaceStart,
                        end = spaceEnd,
                        context = context,
                        spannable = builder,
                        markDirty = action
                )
        )
    }

    fun appendMinLineHeight(
            builder : SpannableStringBuilder
    ){
        val lineHeightSpan = MinLineHeightSpan(dpToPx(21.0))
        runCatching {
            // Covers everything currently in the builder. INCLUSIVE_INCLUSIVE lets the span grow
            // over text inserted at either end later.
            builder.setSpan(lineHeightSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun appendClickableText(
            builder : SpannableStringBuilder,
            text : String,
            color : Int,
            action : () -> Unit
    ){
        val start = builder.length
        builder.append(text)
        // Uses the same 20%-alpha pressed color as the avatar span; a click runs action.
        val clickableSpan = PressableColorSpan(
                clickColor = color,
                pressColor = Color.argb(
                        (Color.alpha(color) * 0.2f).toRoundedInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                )
        ){
            action()
        }
        val end = builder.length

        runCatching {
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val fontSpan = FontAttrSpan(42, false)
        runCatching {
            builder.setSpan(fontSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The 4 dp inset goes on the trailing side, which is the right in LTR and the left in RTL, and
     * it is carved out of the 22 dp square bounds. A null context is treated as LTR.
     */
    fun createAvatarDrawable(context : Context?) : InsetDrawable {
        val drawable = CircleDrawable(context)
        val isRtl = context?.isRtl ?: false
        val inset = if (isRtl) {
            InsetDrawable(drawable, 4.dp.toRoundedInt(), 0, 0, 0)
        } else {
            InsetDrawable(drawable, 0, 0, 4.dp.toRoundedInt(), 0)
        }
        inset.setBounds(0, 0, 22.dp.toRoundedInt(), 22.dp.toRoundedInt())
        return inset
    }

    /**
     * Counts user-perceived characters with a character BreakIterator, so emoji and combined
     * sequences are never split. Text with fewer than 12 characters, and empty text, comes back
     * unchanged. At 12 or more, the first 12 characters are kept and "... " is appended.
     */
    fun truncateText(text: String) = with(text) {
        var result = this
        if (isEmpty()) return result

        val iterator = BreakIterator.getCharacterInstance(Locale.getDefault())
        iterator.setText(this)

        var start = iterator.first()
        var count = 0

        while (start != BreakIterator.DONE && iterator.next()
                        .also { start = it } != BreakIterator.DONE
        ) {
            count++
            if (count == 12) {
                result = if (start != BreakIterator.DONE) {
                    "${substring(0, start)}... "
                } else {
                    text
                }
                break
            }
        }

        result
    }

    fun createRoundBitmapDrawable(
            context: Context?,
            resources: Resources,
            bitmap: Bitmap
    ) : CircularBitmapDrawable{
        val borderWidth = 0.5.dp.toRoundedInt()
        // Uses a dark gray border when there is no context or the theme attribute does not
        // resolve.
        val borderColorInt = if (context != null) {
            ThemeAttrResolver.getColor(R.attr.zb, context) ?: Color.DKGRAY
        } else {
            Color.DKGRAY
        }
        // Draws directly onto the passed bitmap, so it must be mutable; Canvas throws for an
        // immutable bitmap.
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColorInt
            strokeWidth = borderWidth.toFloat()
        }
        // The radius uses the bitmap's width and is reduced by half the stroke, so the ring stays
        // inside the edge of a square bitmap.
        canvas.drawCircle(
                bitmap.width / 2f,
                bitmap.height / 2f,
                bitmap.width / 2f - borderWidth.toFloat() / 2,
                paint
        )
        val circularBitmapDrawable = CircularBitmapDrawable(resources, bitmap).apply {
            makeCircular()
            setBounds(0, 0, 22.dp.toRoundedInt(), 22.dp.toRoundedInt())
        }

        return circularBitmapDrawable
    }
}
