/*
 * Builds the option lists for the crop-ratio and duration pickers, and converts between durations
 * and list positions. The duration methods all read the same four lazy lists, picked by the two
 * flags, so an index from indexOfDuration lines up with durationMsAt and buildDurationItems.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

object CropRatioUtils {
    @JvmStatic
    fun getRatioOptions(i18n: Boolean, forMusic: Boolean): List<Number> {
        return if (forMusic) {
            // Each flag pair maps to its own lazily built list, which is created on first use and
            // then reused.
            if (i18n) CropRatioFiveHolderB.lazyFiveValues.value else CropRatioFiveHolderA.lazyFiveValues.value
        } else {
            if (i18n) CropRatioFiveHolderC.lazyFiveValues.getValue() else CropRatioFiveHolderD.lazyFiveValues.getValue()
        }
    }

    @JvmStatic
    fun mapRatioKeys(keys: List<String>): List<TitleSegment2> {
        // The capped size only sets the initial capacity. Every key is still mapped.
        val max = CollectionUtils2.cappedSize(keys, 10)
        val list = ArrayList<TitleSegment2>(max)
        for (key in keys) {
            // The key "keep_ratio" becomes the title "Original" and so gets the original-ratio
            // icon.
            val title = if (key == "keep_ratio") "Original" else key
            // Trimming applies only to icon matching, and the stored title keeps its spaces. A key
            // such as "2:3" gets a null icon.
            val icon = when (title.trim()) {
                "3:4" -> RawIconItem(R.raw.icon_3pt_crop_3_4)
                "9:16" -> RawIconItem(R.raw.icon_3pt_crop_9_16)
                "1:1" -> RawIconItem(R.raw.icon_3pt_crop_1_1)
                "4:3" -> RawIconItem(R.raw.icon_3pt_crop_4_3)
                "16:9" -> RawIconItem(R.raw.icon_3pt_crop_16_9)
                "Original" -> RawIconItem(R.raw.icon_3pt_crop_original)
                else -> null
            }
            list.add(TitleSegment2("", title, icon))
        }
        return list
    }

    @JvmStatic
    fun isRatioEnabled(editModel: VideoPublishEditModel?): Boolean {
        // Both conditions are needed: a non-null edit model and the version setting.
        return editModel != null && SettingsHolderY.settingCompareVersion2OrLarger
    }

    @JvmStatic
    fun getRatioStrings(): List<String> {
        return CropRatioStringsHolder.ratioStrings.value
    }

    @JvmStatic
    fun buildRatioItems(): List<TitleSegment2> {
        val ratios = getRatioStrings()
        // Icons pair with ratio strings by position, so the first string gets the 9:16 icon.
        val icons = ArrayList<RawIconItem>(0).apply {
            add(RawIconItem(R.raw.icon_3pt_crop_9_16))
            add(RawIconItem(R.raw.icon_3pt_crop_3_4))
            add(RawIconItem(R.raw.icon_3pt_crop_1_1))
            add(RawIconItem(R.raw.icon_3pt_crop_4_3))
            add(RawIconItem(R.raw.icon_3pt_crop_16_9))
        }
        val ratioIter = ratios.iterator()
        val iconIter = icons.iterator()
        val resultSize = minOf(
            CollectionUtils2.cappedSize(ratios, 10),
            CollectionUtils2.cappedSize(icons, 10)
        )
        val items = ArrayList<TitleSegment2>(resultSize)
        // Pairing stops at the shorter list. Seven ratio strings give five items, and three give
        // three.
        while (ratioIter.hasNext() && iconIter.hasNext()) {
            items.add(TitleSegment2("", ratioIter.next(), iconIter.next()))
        }
        return items
    }

    @JvmStatic
    fun durationMsAt(index: Int, i18n: Boolean, forMusic: Boolean): Int {
        val options = getRatioOptions(i18n, forMusic)
        // The element is read as a Double. A null lookup falls back to 0.0 seconds, and 15.5 gives
        // 15500 ms.
        val seconds = (ListUtils17.elementAtOrNull(index, options) as Double?) ?: 0.0
        return (seconds * 1000).toInt()
    }

    @JvmStatic
    fun buildDurationItems(context: Context, i18n: Boolean, forMusic: Boolean): List<TitleSegment2> {
        val options = getRatioOptions(i18n, forMusic)
        val items = ArrayList<TitleSegment2>(CollectionUtils2.cappedSize(options, 10))
        for (duration in options) {
            // toInt truncates, so 15.9 seconds shows as "15".
            items.add(TitleSegment2(context.getString(R.string.nh4, duration.toInt().toString())))
        }
        return items
    }

    @JvmStatic
    fun buildSecondsItems(context: Context, durationsSeconds: List<Number>): List<TitleSegment2> {
        val items = ArrayList<TitleSegment2>(CollectionUtils2.cappedSize(durationsSeconds, 10))
        for (duration in durationsSeconds) {
            items.add(TitleSegment2(context.getString(R.string.nh4, duration.toInt().toString())))
        }
        return items
    }

    @JvmStatic
    fun indexOfDuration(durationMs: Int, i18n: Boolean, forMusic: Boolean): Int {
        // A negative duration never matches and returns -1 at once.
        if (durationMs < 0) return -1
        val seconds = durationMs / 1000.0
        for ((index, option) in getRatioOptions(i18n, forMusic).withIndex()) {
            // The 0.01-second tolerance absorbs rounding. For example, 15000 ms becomes 15.0 and
            // matches an option of 15.
            if (Math.abs(option.toDouble() - seconds) < 0.01) {
                return index
            }
        }
        return -1
    }
}
