/*
 * Runnable that does one of two UI jobs picked by kind: kind 0 hands a finished search refresh to
 * a SearchFeedFragment, and kind 1 recolors and reloads the label and icon views of a search bar
 * entry from an IconTextInfo. The untyped fields first, second and flag are cast differently per
 * kind, so the constructor must be given the matching objects. Each job runs between
 * TraceLogger.begin and end, and a throwable escaping it is rethrown unless
 * ExceptionFilter.shouldSuppress accepts it; a rethrown throwable skips the end call.
 */
package Y

import X.ColorHelper
import X.ColorNormalizer
import X.ColorStrings
import X.DpConverter
import X.ExceptionFilter
import X.ImageDisplayer
import X.ImageLoadConfig
import X.ImageRequestFactory
import X.ImageUrlModel
import X.LayoutChangeListener
import X.RefreshingState
import X.RoundedBackgroundDrawable
import X.ScreenDensity
import X.TraceLogger
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.model.IconTextInfo
import com.ss.android.ugc.aweme.search.pages.result.videosearch.core.ui.SearchFeedFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * For kind 0, first is the SearchFeedFragment, second the new item list and flag is passed to
 * setItems; for kind 1, first is the IconTextInfo, second the container ViewGroup and flag selects
 * the dark colors.
 */
open class ARunnableS10S0210000_9(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var flag: Boolean,
    @JvmField val kind: Int,
) : Runnable {

    private fun runRefreshResult() {
        TraceLogger.begin("SearchFeedFragment@9f20.onRefreshResult$1")
        try {
            applyRefreshResult()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("SearchFeedFragment@9f20.onRefreshResult$1")
    }

    private fun runUpdateIconTheme() {
        TraceLogger.begin("EcSearchBarIconViewHelper@d734.updateIconViewThemeWithNewStruct$1")
        try {
            updateIconViewTheme()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th
            }
        }
        TraceLogger.end("EcSearchBarIconViewHelper@d734.updateIconViewThemeWithNewStruct$1")
    }

    fun applyRefreshResult() {
        if ((first as SearchFeedFragment).getRefreshState() is RefreshingState) {
            (first as SearchFeedFragment).getRefreshState()
            ((first as SearchFeedFragment).getFeedAdapter().getItems() as ArrayList<*>).size
            // While a refresh is in progress, the adapter's size is stored before the list is
            // replaced, so 20 items shown before the refresh leave lastItemCount at 20.
            val fragment = first as SearchFeedFragment
            fragment.itemsController.lastItemCount = (fragment.getFeedAdapter().getItems() as ArrayList<*>).size
        }
        val config = (first as SearchFeedFragment).doodleConfig
        // hideResults is nullable; only an explicit true clears the list, while null or false
        // shows the items carried in second.
        if (config != null && config.hideResults == true) {
            (first as SearchFeedFragment).itemsController.setItems(ArrayList(), flag)
        } else {
            // The cast is unchecked, so second must already hold a list of the item type the
            // controller expects.
            @Suppress("UNCHECKED_CAST")
            (first as SearchFeedFragment).itemsController.setItems(second as List<Nothing>, flag)
        }
        val view = (first as SearchFeedFragment).getListView()
        val fragment = first as SearchFeedFragment
        // If the list view is laid out with no pending layout, the ready callback fires at once
        // (and is skipped when null); otherwise a LayoutChangeListener built from the fragment and
        // 2 is attached to the view.
        if (view.isLaidOut && !view.isLayoutRequested) {
            fragment.layoutReadyCallback?.onLayoutReady()
        } else {
            view.addOnLayoutChangeListener(LayoutChangeListener(fragment, 2))
        }
        (first as SearchFeedFragment).setRefreshing(false)
        (first as SearchFeedFragment).getLoadingHelper().dismiss()
        (first as SearchFeedFragment).onResultDisplayed()
        (first as SearchFeedFragment).onRefreshFinished()
    }

    fun updateIconViewTheme() {
        val density = ScreenDensity.value
        val info = first as IconTextInfo
        val container = second as ViewGroup
        val darkMode = flag
        // Failures while theming the icon views are swallowed.
        runCatching {
            // An empty container has no themed children, so nothing is changed.
            if (container.childCount != 0) {
                val textView = container.findViewById<TuxTextView>(R.id.g38)
                if (textView != null && textView.visibility == View.VISIBLE) {
                    val rawTextColor = if (darkMode) info.textDarkColor else info.textColor
                    // A color is kept only when ColorStrings.isValid accepts it and it is
                    // non-null; an invalid or missing value becomes null and leaves that property
                    // of the view untouched.
                    val textColor = if (ColorStrings.isValid(rawTextColor) && rawTextColor != null) {
                        ColorNormalizer.normalize(rawTextColor)
                    } else {
                        null
                    }
                    val rawBgColor = if (darkMode) info.bgDarkColor else info.bgColor
                    val bgColor = if (ColorStrings.isValid(rawBgColor) && rawBgColor != null) {
                        ColorNormalizer.normalize(rawBgColor)
                    } else {
                        null
                    }
                    val rawBorderColor = if (darkMode) info.borderDarkColor else info.borderColor
                    val borderColor = if (ColorStrings.isValid(rawBorderColor) && rawBorderColor != null) {
                        ColorNormalizer.normalize(rawBorderColor)
                    } else {
                        null
                    }
                    if (textColor != null) {
                        ColorHelper.applyTextColor(textView, textColor)
                    }
                    // The background is replaced only when the background color parses; it gets 4
                    // dp corners and, if the border color also parses, a 0.5 dp stroke, so a
                    // border color with no usable background color is ignored.
                    if (bgColor != null) {
                        val bgColorValue = ColorHelper.parseColor(bgColor)
                        if (bgColorValue != null) {
                            val background = RoundedBackgroundDrawable(bgColorValue)
                            background.setRadius(DpConverter.dpToPx(4))
                            if (borderColor != null) {
                                val borderColorValue = ColorHelper.parseColor(borderColor)
                                if (borderColorValue != null) {
                                    background.setStroke(DpConverter.dpToPx(0.5f), borderColorValue)
                                }
                            }
                            textView.background = background
                        }
                    }
                }
                // Both icon views get the same light or dark image; a missing iconInfo, variant or
                // URL list leaves the view's current image.
                val iconView = container.findViewById<SmartImageView>(R.id.g37)
                if (iconView != null && iconView.visibility == View.VISIBLE) {
                    val image = if (darkMode) info.iconInfo?.dark else info.iconInfo?.light
                    if (image != null) {
                        val urlList = image.urlList
                        if (urlList != null) {
                            val request = ImageRequestFactory.create(ImageUrlModel(urlList))
                            request.targetView = iconView
                            request.bitmapConfig = Bitmap.Config.ARGB_8888
                            request.featureEnabled = ImageLoadConfig.enabled.value
                            ImageDisplayer.display(request)
                        }
                    }
                }
                val secondIconView = container.findViewById<SmartImageView>(R.id.g36)
                if (secondIconView != null && secondIconView.visibility == View.VISIBLE) {
                    val image = if (darkMode) info.iconInfo?.dark else info.iconInfo?.light
                    if (image != null) {
                        val urlList = image.urlList
                        if (urlList != null) {
                            val request = ImageRequestFactory.create(ImageUrlModel(urlList))
                            request.targetView = secondIconView
                            request.bitmapConfig = Bitmap.Config.ARGB_8888
                            request.featureEnabled = ImageLoadConfig.enabled.value
                            ImageDisplayer.display(request)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any kind other than 0 or 1 returns without doing work.
     */
    final override fun run() {
        when (kind) {
            0 -> runRefreshResult()
            1 -> runUpdateIconTheme()
            else -> return
        }
    }

    /**
     * Prefixes the kind, so kind 1 yields "1_" followed by the default Object text.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
