/*
 * Runs one of six view-binding tasks for search suggestion rows, chosen by the kind given at
 * construction. Kinds 0 and 1 check whether an icon fits beside a TextView's hint and otherwise
 * fall back to a label action, a rich icon or hiding the container. Kinds 2 to 5 set prebuilt
 * Layouts on TextLayoutView rows and show, hide or append an info view. A constructor fills the
 * six untyped slots once, and the task for that kind casts them, so callers must store the types
 * it reads.
 */
package app.runnables

import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ContentType
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.IconPlacement
import app.ui.IconTextState
import app.ui.IconTextView
import app.ui.IconTextViews
import app.ui.MathUtils
import app.ui.SearchIconTextViewWrapper
import app.ui.StringParser
import app.ui.SugLayouts
import app.ui.TextLayoutView
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.search.model.IconTextInfo
import kotlin.jvm.internal.AwS157S0400000_9
import kotlin.jvm.internal.AwS4S0402000_9

class SugTaskRunnable : Runnable {

    /**
     * Selects the task in run; a value outside 0 to 5 makes run do nothing.
     */
    @JvmField val kind: Int
    /**
     * Slot meaning depends on kind; a wrong type shows up as a ClassCastException in run, where
     * ExceptionFilter decides whether it is rethrown.
     */
    @JvmField var ownerRef: Any? = null
    @JvmField var textViewRef: Any? = null
    @JvmField var widgetRef: Any? = null
    @JvmField var rightLayoutRef: Any? = null
    @JvmField var leftLayoutRef: Any? = null
    @JvmField var infoViewRef: Any? = null

    // the two-line binding (kind 2) keeps its arguments in a different slot order
    constructor(
        layout: Layout?,
        secondLayout: Layout?,
        view: View?,
        container: LinearLayout?,
        textView: TextLayoutView?,
        infoView: TextLayoutView?,
        kind: Int
    ) {
        this.kind = kind
        // Other kinds get bindNormalSugLayout's order: textViewRef holds the TextLayoutView,
        // widgetRef the first Layout and rightLayoutRef the View sized by line count. Kind 2
        // stores these three as first Layout, View and TextLayoutView, as bindTwoLineLayout reads
        // them.
        if (kind != 2) {
            this.ownerRef = container
            this.textViewRef = textView
            this.widgetRef = layout
            this.rightLayoutRef = view
            this.leftLayoutRef = secondLayout
            this.infoViewRef = infoView
        } else {
            this.ownerRef = container
            this.textViewRef = layout
            this.widgetRef = view
            this.rightLayoutRef = textView
            this.leftLayoutRef = secondLayout
            this.infoViewRef = infoView
        }
    }

    /**
     * Keeps every argument in the slot at the same position, for tasks with other slot types, such
     * as kinds 0 and 1, which read ownerRef as an IconTextState and rightLayoutRef as a ValueBox.
     */
    constructor(owner: Any?, textView: Any?, widget: Any?, rightLayout: Any?, leftLayout: Any?, infoView: Any?, kind: Int) {
        this.kind = kind
        this.ownerRef = owner
        this.textViewRef = textView
        this.widgetRef = widget
        this.rightLayoutRef = rightLayout
        this.leftLayoutRef = leftLayout
        this.infoViewRef = infoView
    }

    // kind selects the task; failures are rethrown unless the filter accepts them
    override fun run() {
        // The closing trace call is reached only when the task returns or its failure is
        // swallowed.
        when (kind) {
            0 -> {
                TraceLogger.begin("EcSearchBarIconViewHelper@d734.showIconViewWithNewStruct\$1\$2")
                try {
                    placeIconInline()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("EcSearchBarIconViewHelper@d734.showIconViewWithNewStruct\$1\$2")
            }
            1 -> {
                TraceLogger.begin("EcSearchBarIconViewHelper@d734.showIconViewWithNewStruct\$1\$3")
                try {
                    placeIconWithPadding()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("EcSearchBarIconViewHelper@d734.showIconViewWithNewStruct\$1\$3")
            }
            2 -> {
                TraceLogger.begin("SugTextUtils@7a47.appendIconForTwoLine\$1\$2")
                try {
                    bindTwoLineLayout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("SugTextUtils@7a47.appendIconForTwoLine\$1\$2")
            }
            3 -> {
                TraceLogger.begin("SugTextUtils@7a47.bindECRichSug\$1\$1")
                try {
                    bindRichSugLayout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("SugTextUtils@7a47.bindECRichSug\$1\$1")
            }
            4 -> {
                TraceLogger.begin("SugTextUtils@7a47.bindECRichSug\$1\$2")
                try {
                    bindRichSugLayoutFallback()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("SugTextUtils@7a47.bindECRichSug\$1\$2")
            }
            5 -> {
                TraceLogger.begin("SugTextUtils@7a47.bindNormalSug\$1\$1")
                try {
                    bindNormalSugLayout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("SugTextUtils@7a47.bindNormalSug\$1\$1")
            }
        }
    }

    /**
     * Chooses between the plain icon, a rich icon, a label or hiding, based on the TextView's full
     * measured width minus the hint's drawn width. Only the slot casts run before runCatching;
     * anything thrown inside is kept in an ignored Result, so the method just stops.
     */
    private fun placeIconInline() {
        val dp = IconTextViews.cachedDensity

        val icon = ownerRef as IconTextState
        val container = textViewRef as ViewGroup
        val textView = widgetRef as TextView
        val searchIconWrapper = (rightLayoutRef as ValueBox<*>).element as SearchIconTextViewWrapper
        val source = leftLayoutRef as IconTextView
        val info = infoViewRef as IconTextInfo
        runCatching {
            if (container.childCount > 0) return@runCatching // abort update
            val textWidth = textView.measuredWidth
            val hint = textView.hint.toString()
            // Hint width in pixels from the TextView's Paint, truncated; it is 0 when
            // StringParser.hasContent rejects the hint.
            val divideWidth = if (StringParser.hasContent(hint)) textView.paint.measureText(hint).toInt() else 0
            val view = searchIconWrapper.view
            // measure(0, 0) uses UNSPECIFIED specs, giving a view that has not been measured yet
            // its natural width.
            if (view.measuredWidth == 0) view.measure(0, 0)
            // The icon width adds a gap from DpConverter applied to cachedDensity; the rich icon
            // below gets the same gap.
            val iconWidth = view.measuredWidth + MathUtils.roundToInt(DpConverter.toPxFloat(dp))
            // A zero text width or hint width leaves the container untouched.
            if (textWidth == 0 || divideWidth == 0) return@runCatching // abort update

            // The trailing arguments differ from placeIconWithPadding (1 and 4 here, 0 and 3
            // there); both actions are invoked with a width and a wrapper.
            val showIconAction = AwS4S0402000_9(textWidth, divideWidth, container, textView, icon, source, 1)
            val showLabelAction = AwS157S0400000_9(container, textView, icon, source, 4)
            // the icon fits next to the hint text
            if (textWidth - divideWidth >= iconWidth) {
                // Example: textWidth 600 and divideWidth 400 leave 200, so a 150 px icon is shown
                // with its own wrapper; a 250 px icon falls through to the priority check.
                showIconAction.invoke(iconWidth, searchIconWrapper)
                return@runCatching
            }

            // LABEL invokes the label action with the plain icon and width, QUERY hides the
            // container, and ICON tries a rich icon first.
            when (IconTextViews.getPromotionTextPriority(info)) {
                IconPlacement.ICON -> {
                    // Text content is not rebuilt as a rich icon; the container is hidden instead.
                    if (searchIconWrapper.contentType == ContentType.TEXT) {
                        ViewVisibilityUtils.hide(container)
                        return@runCatching
                    }
                    val richWrapper = IconTextViews.buildRichIcon(searchIconWrapper)
                    // The rich view is always measured, and track state is filled before either
                    // action runs; if even the rich width does not fit, the label action gets the
                    // rich wrapper.
                    richWrapper.view.measure(0, 0)
                    val richIconWidth = richWrapper.view.measuredWidth + MathUtils.roundToInt(DpConverter.toPxFloat(dp))
                    IconTextViews.fillTrackState(icon, info, richWrapper)
                    if (textWidth - divideWidth >= richIconWidth) {
                        showIconAction.invoke(richIconWidth, richWrapper)
                    } else {
                        showLabelAction.invoke(richIconWidth, richWrapper)
                    }
                }
                IconPlacement.LABEL -> showLabelAction.invoke(iconWidth, searchIconWrapper)
                IconPlacement.QUERY -> ViewVisibilityUtils.hide(container)
            }
        }
    }

    /**
     * Same decision sequence as placeIconInline, except the available width excludes the
     * TextView's start and end padding.
     */
    private fun placeIconWithPadding() {
        val dp = IconTextViews.cachedDensity

        val icon = ownerRef as IconTextState
        val container = textViewRef as ViewGroup
        val textView = widgetRef as TextView
        val searchIconWrapper = (rightLayoutRef as ValueBox<*>).element as SearchIconTextViewWrapper
        val source = leftLayoutRef as IconTextView
        val info = infoViewRef as IconTextInfo
        runCatching {
            if (container.childCount > 0) return@runCatching // abort update
            // Example: width 600 with 24 px padding on each side gives 552; padding wider than the
            // view makes it negative, hence the <= 0 test below.
            val textWidth = textView.measuredWidth - (textView.paddingStart + textView.paddingEnd)
            val hint = textView.hint.toString()
            val divideWidth = if (StringParser.hasContent(hint)) textView.paint.measureText(hint).toInt() else 0
            val view = searchIconWrapper.view
            if (view.measuredWidth == 0) view.measure(0, 0)
            val iconWidth = view.measuredWidth + MathUtils.roundToInt(DpConverter.toPxFloat(dp))
            if (textWidth <= 0 || divideWidth == 0) return@runCatching // abort update

            val showIconAction = AwS4S0402000_9(textWidth, divideWidth, container, textView, icon, source, 0)
            val showLabelAction = AwS157S0400000_9(container, textView, icon, source, 3)
            // the icon fits next to the hint text
            if (textWidth - divideWidth >= iconWidth) {
                showIconAction.invoke(iconWidth, searchIconWrapper)
                return@runCatching
            }

            when (IconTextViews.getPromotionTextPriority(info)) {
                IconPlacement.ICON -> {
                    if (searchIconWrapper.contentType == ContentType.TEXT) {
                        ViewVisibilityUtils.hide(container)
                        return@runCatching
                    }
                    val richWrapper = IconTextViews.buildRichIcon(searchIconWrapper)
                    richWrapper.view.measure(0, 0)
                    val richIconWidth = richWrapper.view.measuredWidth + MathUtils.roundToInt(DpConverter.toPxFloat(dp))
                    IconTextViews.fillTrackState(icon, info, richWrapper)
                    if (textWidth - divideWidth >= richIconWidth) {
                        showIconAction.invoke(richIconWidth, richWrapper)
                    } else {
                        showLabelAction.invoke(richIconWidth, richWrapper)
                    }
                }
                IconPlacement.LABEL -> showLabelAction.invoke(iconWidth, searchIconWrapper)
                IconPlacement.QUERY -> ViewVisibilityUtils.hide(container)
            }
        }
    }

    /**
     * Kind 2: after SugLayouts.removeInfoView on the container, the first Layout sizes the
     * widgetRef view through setHeightByLines and is then set on rightLayoutRef. A second Layout
     * makes infoViewRef visible and fills it; without one, infoViewRef goes GONE, and a null
     * infoViewRef is skipped.
     */
    private fun bindTwoLineLayout() {
        val container = ownerRef as LinearLayout?
        SugLayouts.removeInfoView(container)
        val firstLayout = textViewRef as Layout
        SugLayouts.setHeightByLines(firstLayout, widgetRef as View)
        (rightLayoutRef as TextLayoutView).setTextLayout(firstLayout)
        val secondLayout = leftLayoutRef as Layout?
        if (secondLayout != null) {
            // show hidden view
            (infoViewRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            (infoViewRef as TextLayoutView?)?.setTextLayout(secondLayout)
        } else {
            // hide info view
            (infoViewRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    /**
     * Kind 3: widgetRef's Layout goes into textViewRef, and rightLayoutRef's optional Layout fills
     * and shows leftLayoutRef. Only when that Layout is null is leftLayoutRef set GONE and a
     * non-null SearchIconTextViewWrapper in infoViewRef tagged ec_info_view and added as
     * ownerRef's last child.
     */
    private fun bindRichSugLayout() {
        val container = ownerRef as LinearLayout?
        SugLayouts.removeInfoView(container)
        (textViewRef as TextLayoutView).setTextLayout(widgetRef as Layout)
        val secondLayout = rightLayoutRef as Layout?
        if (secondLayout != null) {
            // show hidden view
            (leftLayoutRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            (leftLayoutRef as TextLayoutView?)?.setTextLayout(secondLayout)
        } else {
            // hide info view
            (leftLayoutRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.GONE, it) }
            (infoViewRef as SearchIconTextViewWrapper?)?.let {
                // append the new info view to the tail
                it.view.tag = "ec_info_view"
                (ownerRef as LinearLayout?)?.addView((infoViewRef as SearchIconTextViewWrapper).view)
            }
        }
    }

    /**
     * Kind 4 runs the same steps as bindRichSugLayout; only the trace section opened in run
     * differs.
     */
    private fun bindRichSugLayoutFallback() {
        val container = ownerRef as LinearLayout?
        SugLayouts.removeInfoView(container)
        (textViewRef as TextLayoutView).setTextLayout(widgetRef as Layout)
        val secondLayout = rightLayoutRef as Layout?
        if (secondLayout != null) {
            // show hidden view
            (leftLayoutRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            (leftLayoutRef as TextLayoutView?)?.setTextLayout(secondLayout)
        } else {
            // hide info view
            (leftLayoutRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.GONE, it) }
            (infoViewRef as SearchIconTextViewWrapper?)?.let {
                // append the new info view to the tail
                it.view.tag = "ec_info_view"
                (ownerRef as LinearLayout?)?.addView((infoViewRef as SearchIconTextViewWrapper).view)
            }
        }
    }

    /**
     * Kind 5, with the typed constructor's slot order: the first Layout is set on textViewRef
     * before it sizes the rightLayoutRef view, the reverse of bindTwoLineLayout. The optional
     * second Layout fills or hides infoViewRef.
     */
    private fun bindNormalSugLayout() {
        val container = ownerRef as LinearLayout?
        SugLayouts.removeInfoView(container)
        val firstLayout = widgetRef as Layout
        (textViewRef as TextLayoutView).setTextLayout(firstLayout)
        SugLayouts.setHeightByLines(firstLayout, rightLayoutRef as View)
        val secondLayout = leftLayoutRef as Layout?
        if (secondLayout != null) {
            // show hidden view
            (infoViewRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            (infoViewRef as TextLayoutView?)?.setTextLayout(secondLayout)
        } else {
            // hide info view
            (infoViewRef as TextLayoutView?)?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    /**
     * Prefixes the default identity string with kind, e.g. 3_app.runnables.SugTaskRunnable@1b2c3d.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }
}
