/*
 * Shows the DM age graduation bottom sheet when the popup framework runs this task under key
 * dm_age_graduation. showPopup reads state from the context, inflates the sheet layout, builds a
 * message with a clickable link span, and binds the read receipt and activity status switches to
 * that state. It then wraps the view in a sheet with a nav bar, background colour and dismiss
 * handler, shows it through the fragment manager, and logs two show events.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.click2.ClickListener2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS537S0100000_10

/**
 * DM毕业弹窗
 */
@PopupKey(key = "dm_age_graduation")
class AgeGraduationPopup(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    popupContext: PopupContext3
) : ScenedBasePopupTask(popupContext) {
    override val priority = 1

    override fun showPopup(request: PopupRequest): Any {
        // 信息收集
        val state = AgeGraduationState2(context)
        // 弹窗展示
        val view = AgeGraduationSheetView(context)
        // Must be set before the switch blocks below, which read view.state and skip their setup
        // when it is null.
        view.state = state.sheetState
        ViewUtils.inflate(R.layout.cg4, ViewUtils.layoutInflater(view.context), view)
        val linkText = ResourceHelper.getString(R.string.gdo)
        val fullText = ResourceFormatter.getString(R.string.gdp, linkText)
        val spannable = SpannableString(fullText)
        val start = spannable.toString().indexOf(linkText)
        val span = SheetClickSpan(view, 1)
        // The end index is exclusive: a link text of length 4 found at index 10 spans characters
        // 10 to 13.
        val end = linkText.length + start
        // a missing link text leaves the text without a span
        try {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        val textView = view.findViewById<TuxTextView>(R.id.vv1)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
        // Drawable alpha runs from 0 to 255, so 30 leaves this background at roughly 12% opacity.
        view.findViewById<View>(R.id.s5h).background.alpha = 30
        view.findViewById<View>(R.id.y7).background.alpha = 30
        view.state?.let {
            val readReceiptSwitch = view.findViewById<ToggleSwitch>(R.id.s5k)
            readReceiptSwitch.isChecked = it.readReceiptEnabled
            ViewUtils.setOnCheckedChange(readReceiptSwitch, CheckedChangeHandler(it, 3))
        }
        view.state?.let {
            // Looked up as nullable so a layout without this switch skips the binding instead of
            // throwing.
            val activityStatusSwitch = view.findViewById<ToggleSwitch?>(R.id.ye)
            if (activityStatusSwitch != null) {
                activityStatusSwitch.isChecked = it.activityStatusEnabled
                ViewUtils.setOnCheckedChange(activityStatusSwitch, CheckedChangeHandler(it, 2))
            }
        }
        val closeButton = view.findViewById<View>(R.id.ozh)
        // The header close button and the nav bar close action are wired separately, so both can
        // close the sheet.
        ViewUtils.setClickListener(ClickListener2(view, 20), closeButton)
        val navBar = SheetNavBar()
        val closeAction = IconNavAction()
        closeAction.useDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick(AwS537S0100000_10(view, 2003))
        navBar.setEndActions(closeAction)
        val builder = SheetBuilder(false, 0)
        builder.sheet.LLJILJIL = view
        builder.setHeight(0)
        val sheet = builder.sheet
        sheet.LLJJ = navBar
        sheet.LLJJI = null
        val backgroundColor = ThemeAttrs.resolveColor(R.attr.yz, view.context)
        sheet.LLIZLLLIL = backgroundColor
        // The dismiss handler gets both the view and the state object, so whatever it does on
        // close can use the switch values.
        sheet.LLILL = SheetDismissHandler(view, state, 3)
        // The tag lets the fragment manager identify this sheet.
        sheet.show(fragmentManager, "AgeGraduation")
        // 数据埋点
        val session = ServiceLocator15.instance
        session.currentSession()
        // Both show events are logged only after sheet.show has been called, and each carries the
        // same enter_method value.
        EventLogger.onEvent("read_receipt_pop_up_show", mapOf("enter_method" to "graduation_notification"))
        session.currentSession()
        EventLogger.onEvent("activity_status_pop_up_show", mapOf("enter_method" to "graduation_notification"))
        return sheet
    }
}
