/*
 * Supplies five shared four-argument callbacks, one for each kind from 0 to 4, fetched through the
 * companion's get so that each kind is built at most once per array slot. invoke routes by kind.
 * Kind 0 forwards a tracking call. Kinds 1 and 2 turn a text, two flags and an optional extras map
 * into a span object. Kind 3 passes a composer call through with its changed bitmask, and kind 4
 * only casts its third argument. Every path casts its untyped arguments, so a wrong argument type
 * ends in a ClassCastException.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FunctionAdapter4(val kind: Int) : LambdaBase(4), FourArgCallback {

    companion object {
        /**
         * There is one slot for each kind that invoke handles, so an index outside 0 to 4 makes
         * get throw IndexOutOfBoundsException.
         */
        val arr = java.util.concurrent.atomic.AtomicReferenceArray<FunctionAdapter4?>(5)
        fun get(i: Int): FunctionAdapter4 {
            val existing = arr.get(i)
            if (existing == null) {
                // If two threads race, compareAndSet stores only the first instance and the
                // re-read returns that one, so callers share a single adapter per kind.
                arr.compareAndSet(i, null, FunctionAdapter4(i))
                return arr.get(i)!!
            }
            return existing
        }
    }

    /**
     * A kind outside 0 to 4 can only come from the public constructor, and it returns null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> invoke0(p1, p2, p3, p4)
            1 -> invoke1(p1, p2, p3, p4)
            2 -> invoke2(p1, p2, p3, p4)
            3 -> invoke3(p1, p2, p3, p4)
            4 -> invoke4(p1, p2, p3, p4)
            else -> null
        }
    }
}

private fun FunctionAdapter4.invoke0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    val isLike = p1 as Boolean
    val commentId = p2 as String
    val isPreview = p3 as Boolean
    val submitButtonClickInfo = p4 as String

    val apiInitTracker = ApiInitTracker
    // The arguments reach trackStage in a new order: the second and fourth arguments come first,
    // then the two Booleans.
    apiInitTracker.trackStage(commentId, submitButtonClickInfo, isLike, isPreview)

    return Unit
}

@Suppress("UNCHECKED_CAST")
private fun FunctionAdapter4.invoke1(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val text = p1 as CharSequence
    val isClickable = p2 as Boolean
    val extras = p3 as Map<String, Any>?
    val isDarkMode = p4 as Boolean

    // When the fourth argument is true, the helper builds the span and the extras pass through
    // untouched; otherwise one of three local styles is chosen.
    return if (isDarkMode) {
        InlineLinkHelper.createLinkSpan(text, extras)
    } else {
        // A missing key, a non-Boolean value or a null map all count as false, so this branch
        // takes priority over isClickable only when the flag is exactly true.
        val linkStyle = extras?.get("tako_link_sup_style") as? Boolean == true
        if (linkStyle) {
            // Link superscript style
            val fontSize = DpConverter.dpToFloat(9)
            val styleProvider = MarkdownStyleProvider
            (styleProvider.tagTextColor.invoke() as Number).toInt()
            val tagBgColor = (styleProvider.tagBackgroundColor.invoke() as Number).toInt()
            val maxWidth = styleProvider.getMaxWidth()
            val paddingH = DimensionUtils.roundToPx(DpConverter.dpToFloat(22))
            val paddingV = DimensionUtils.roundToPx(DpConverter.dpToFloat(3))
            val iconSize = DimensionUtils.roundToPx(DpConverter.dpToFloat(10))
            val icon = styleProvider.provideCodeStyle(
                R.raw.icon_link_fill, iconSize, iconSize
            ) as android.graphics.Bitmap
            DefaultSupSpan(
                fontSize, tagBgColor, maxWidth,
                paddingH, paddingV, text, icon, 0.8181818f
            )
        } else if (isClickable) {
            // Clickable tags use 8dp text and 20dp horizontal padding, against 9dp and 22dp in the
            // link style above.
            val fontSize = DpConverter.dpToFloat(8)
            val styleProvider = MarkdownStyleProvider
            val tagTextColor = (styleProvider.tagTextColor.invoke() as Number).toInt()
            val tagBgColor = (styleProvider.tagBackgroundColor.invoke() as Number).toInt()
            val maxWidth = styleProvider.getMaxWidth()
            val paddingH = DimensionUtils.roundToPx(DpConverter.dpToFloat(20))
            val paddingV = DimensionUtils.roundToPx(DpConverter.dpToFloat(3))
            val icon = styleProvider.iconTint.invoke() as android.graphics.Bitmap
            DefaultSupSpan(
                fontSize, tagTextColor, tagBgColor,
                maxWidth, paddingH, paddingV, text, icon
            )
        } else {
            // Default tag style
            val styleProvider = MarkdownStyleProvider
            val tagTextColor = (styleProvider.tagTextColor.invoke() as Number).toInt()
            val tagBgColor = (styleProvider.tagBackgroundColor.invoke() as Number).toInt()
            val cornerRadius = DimensionUtils.roundToPx(DpConverter.dpToFloat(12))
            val paddingV = DimensionUtils.roundToPx(DpConverter.dpToFloat(2))
            RoundedTagSpan(
                tagTextColor, tagBgColor,
                cornerRadius, paddingV, text
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun FunctionAdapter4.invoke2(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val text = p1 as CharSequence
    val isClickable = p2 as Boolean
    val extras = p3 as Map<String, Any>?
    val isDarkMode = p4 as Boolean

    return if (isDarkMode) {
        InlineLinkHelper.createLinkSpan(text, extras)
    } else {
        // The top activity may be null, and it is passed unchanged to each style provider, so the
        // colors and icon here can depend on the current screen, unlike kind 1.
        val activity = ActivityStack.top()?.getActivity()
        if (isClickable) {
            val fontSize = DpConverter.dpToFloat(8)
            val styleProvider = MarkdownStyleProvider
            val tagTextColor = (styleProvider.tableStyleProvider.invoke(activity) as Number).toInt()
            val tagBgColor = (styleProvider.imageStyleProvider.invoke(activity) as Number).toInt()
            val maxWidth = styleProvider.getMaxWidth()
            val paddingH = DimensionUtils.roundToPx(DpConverter.dpToFloat(20))
            val paddingV = DimensionUtils.roundToPx(DpConverter.dpToFloat(3))
            val icon = styleProvider.listStyleProvider.invoke(activity) as android.graphics.Bitmap
            DefaultSupSpan(
                fontSize, tagTextColor, tagBgColor,
                maxWidth, paddingH, paddingV, text, icon
            )
        } else {
            val styleProvider = MarkdownStyleProvider
            val tagTextColor = (styleProvider.tableStyleProvider.invoke(activity) as Number).toInt()
            val tagBgColor = (styleProvider.imageStyleProvider.invoke(activity) as Number).toInt()
            val cornerRadius = DimensionUtils.roundToPx(DpConverter.dpToFloat(12))
            val paddingV = DimensionUtils.roundToPx(DpConverter.dpToFloat(2))
            RoundedTagSpan(
                tagTextColor, tagBgColor,
                cornerRadius, paddingV, text
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun FunctionAdapter4.invoke3(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    val callback = p1 as ThreeArgCallback
    val composer = p3 as Composer
    var changed = (p4 as Number).toInt()

    // Bits 1–2 hold the callback's change state and bits 4–5 hold p2's. A zero pair means unknown,
    // so the composer is asked and 4 or 2 (32 or 16 for p2) is recorded.
    if (changed and 6 == 0) {
        changed = changed or if (composer.changed(callback)) 4 else 2
    }
    if (changed and 0b110000 == 0) {
        changed = changed or if (composer.changedInstance(p2)) 0b100000 else 0b10000
    }

    // The group is skipped only when both arguments are known to be unchanged, bit 7 is set, bit 0
    // is clear and the composer allows skipping.
    if (changed and 0b10010011 == 0b10010010 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        // The shifts swap the two three-bit slots because the callback takes p2 first. With
        // changed 18 (both unchanged), 18 shl 3 and 112 gives 16 and 18 shr 3 and 14 gives 2, so
        // the callback gets 18 again with the slots exchanged.
        callback.invoke(p2, composer, (changed shl 3 and 0b1110000) or (changed shr 3 and 0b1110))
    }

    return Unit
}

private fun FunctionAdapter4.invoke4(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    (p3 as Number).toInt()
    return Unit
}
