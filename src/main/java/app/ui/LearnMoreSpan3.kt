/*
 * A clickable span for the authorize fragment: a click inflates a view showing the fragment's
 * description as HTML, logs an auth_page_button_click event, and opens that view in a fixed-height
 * bottom sheet titled with the fragment's read-more title and fitted with a close icon. Drawing
 * uses a theme color and a weighted typeface with no underline. The span reads and writes
 * fragment.spareLayout, caching the parent layout it looks up on the first click.
 */
package app.ui

import android.os.Build
import android.text.Html
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS560S0100000_33

class LearnMoreSpan3(
    private val fragment: I18nAuthorizeFragment,
) : ClickableSpan() {
    override fun onClick(widgetView: View) {
        val screenHeight = ScreenUtils.getScreenHeight(
            fragment.context?.let {
                TuxDialogHelper.getActivity(
                    it,
                )
            },
        )
        // The sheet takes 77% of the screen height
        val height = (screenHeight * 0.77).toInt()
        val inflater = ViewUtils5.getLayoutInflater(fragment.context)
        // The parent is found by id s5b only once and then cached on the fragment; it is used only
        // for layout params, since attach is false.
        val spare = fragment.spareLayout ?: fragment.view?.findViewById<View>(
            R.id.s5b,
        ) as LinearLayout?
        fragment.spareLayout = spare
        val contentView = ViewUtils5.inflate(
            inflater,
            R.layout.ep3,
            spare,
            false,
        )
        // Newlines become <br> because HTML parsing collapses plain line breaks; for example
        // "a\nb" renders on two lines instead of as "a b".
        val description = fragment.description.replace(
            "\n",
            "<br>",
            false,
        )
        // Html.fromHtml with a flags argument exists from API 24 on; older devices go through
        // HtmlFallback with the same flag.
        val html = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(
                description,
                Html.FROM_HTML_MODE_LEGACY,
            )
        } else {
            HtmlFallback.fromHtml(
                description,
                Html.FROM_HTML_MODE_LEGACY,
            )
        }
        contentView.findViewById<TextView>(R.id.s5c).text = html

        // Event params start from the fragment's base params, then add the pattern, a
        // learn_more_bottom marker and the toggled and untoggled scopes as comma-joined lists.
        val params = hashMapOf<String, Any>()
        params.putAll(fragment.buildEventParams().params)
        params["pattern"] = fragment.patternHolder.value
        params["learn_more_bottom"] = 1
        params["toggled_scope"] = ListUtils17.joinToString(
            fragment.toggledScopes,
            ",",
        )
        params["untoggled_scope"] = ListUtils17.joinToString(
            fragment.untoggledScopes,
            ",",
        )
        EventLogger2.logEvent(
            "auth_page_button_click",
            params,
            null,
        )

        // Failures while building or showing the sheet end in a generic toast rather than
        // propagating; the inflation and logging above run outside this guard.
        try {
            val sheet = SheetConfig7(false, 0)
            val modelBuilder = ModelBuilder()
            val title = NavTitle()
            title.text = fragment.readMorePageTitle
            modelBuilder.title = title
            val closeIcon = TuxIconConfig()
            closeIcon.applyDefaults()
            closeIcon.iconResId = R.raw.icon_x_mark_small
            closeIcon.setOnIconClick(
                AwS560S0100000_33(
                    contentView,
                    43,
                ),
            )
            modelBuilder.addHeaders(closeIcon)
            sheet.sheet.navActions = modelBuilder
            sheet.sheet.alignment = null
            sheet.sheet.contentView = contentView
            sheet.state = 1
            sheet.sheet.fixedHeightPx = height
            // requireActivity throws if the fragment has no activity, and that case also lands in
            // the catch below.
            sheet.sheet.show(
                fragment.requireActivity().supportFragmentManager,
                "I18nAuthorizeFragment",
            )
        } catch (exception: Exception) {
            val toast = ToastBuilder2(fragment.activity)
            toast.setMessage("Unknown error")
            toast.show()
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        val context = fragment.context
        // Without a context the color falls back to 0, which as an ARGB int is fully transparent.
        textPaint.color = if (context != null) {
            ThemeUtils.getColor(
                R.attr.a0r,
                context,
            )
        } else {
            0
        }
        val builder = TypefaceBuilder()
        builder.setWeight(73)
        textPaint.typeface = builder.typeface
        textPaint.isUnderlineText = false
    }
}
