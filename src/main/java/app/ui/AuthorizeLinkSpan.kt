/*
 * A clickable text span that, when tapped, opens a bottom sheet built from the authorizing
 * fragment's remove-access message and button text, and that also styles its own link text. The
 * `type` picks the variant. Type 0 logs an "auth_page_button_click" event and then shows the
 * sheet. Type 1 does the same and also reports a "manage_access_show" event built from the
 * fragment's client, source, SDK version and scope data. Both variants inflate the sheet body
 * against a container cached on the fragment, and wire the in-sheet button and the close icon to
 * dismiss the hosting TuxSheet. If building or showing the sheet throws, an "Unknown error" toast
 * is shown instead.
 */
package app.ui

import android.text.Html
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * The fragment supplies every text, event parameter and activity that the span uses. With a `type`
 * other than 0 or 1, a click does nothing and drawing uses the default ClickableSpan style.
 */
class AuthorizeLinkSpan(var fragment: I18nAuthorizeFragment, val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val inflater = PlatformProxy.layoutInflaterFrom(fragment.context)
                // The container is looked up once from the fragment's view and stored back on the
                // fragment, so later clicks reuse it. If the fragment has no view yet, the lookup
                // yields null and is simply tried again on the next click.
                var container: LinearLayout? = fragment.bottomSheetContainer
                if (container == null) {
                    container = fragment.view?.findViewById<LinearLayout>(R.id.m0d)
                    fragment.bottomSheetContainer = container
                }
                // The view is inflated with attachToRoot false. The container only supplies layout
                // params, and the view is handed to the sheet below rather than added to the
                // container.
                val view = PlatformProxy.inflate(inflater, R.layout.de9, container, false)
                // Html.fromHtml turns markup in the message into styled text instead of showing
                // the tags literally.
                view.findViewById<TextView>(R.id.m0h).setText(Html.fromHtml(fragment.removeAccessMessage))
                view.findViewById<TextView>(R.id.iow).setText(fragment.buttonText)
                val button = view.findViewById<AuthTextButton>(R.id.iow)
                button.setText(fragment.buttonText)
                // FragmentManager.findFragment walks up from the view to the fragment that hosts
                // it. That fragment only exists once the sheet shown at the end of this branch has
                // attached the view, so the lookup can succeed only after that point.
                PlatformProxy.setOnClickListener(button, View.OnClickListener {
                    FragmentManager.findFragment<TuxSheet>(view).dismiss()
                })
                // The fragment's base event params are copied first, and the keys below then add
                // to or overwrite them. The scope lists are joined with commas: ["a","b"] becomes
                // "a,b", and an empty list becomes "".
                val params = HashMap<String, Any?>()
                params.putAll(fragment.buildEventParams().params)
                params["pattern"] = fragment.patternLiveData.value
                params["learn_more_bottom"] = 1
                params["toggled_scope"] = fragment.toggledScopes.joinToString(",")
                params["untoggled_scope"] = fragment.untoggledScopes.joinToString(",")
                EventLogger.log("auth_page_button_click", params, null)
                // Only building and showing the sheet are guarded here, so the click event above
                // is already logged even when the sheet fails to appear.
                try {
                    val builder = SheetBuilder(false, 0)
                    val navBar = SheetNavBar()
                    // This is a one-slot array holding the single close icon placed at the end of
                    // the sheet's nav bar.
                    val icons = arrayOfNulls<NavAction>(1)
                    val icon = IconNavAction()
                    icon.applyDefaults()
                    icon.iconRes = R.raw.icon_x_mark_small
                    icon.setOnClick {
                        FragmentManager.findFragment<TuxSheet>(view).dismiss()
                    }
                    icons[0] = icon
                    navBar.setEndIcons(icons)
                    val sheet: TuxSheet = builder.sheet
                    sheet.LLJJ = navBar
                    sheet.LLJJI = null
                    sheet.LLJILJIL = view
                    // requireActivity throws when the fragment is detached. That exception is
                    // caught below and leads to the toast rather than a crash.
                    sheet.show(fragment.requireActivity().supportFragmentManager, "I18nAuthorizeFragment")
                } catch (e: Exception) {
                    val toast = ToastBuilder2(fragment.activity)
                    toast.setText("Unknown error")
                    toast.show()
                }
            }

            // This branch shows the same sheet as type 0. The only difference is that it also
            // reports the "manage_access_show" event.
            1 -> {
                val inflater = PlatformProxy.layoutInflaterFrom(fragment.context)
                var container: LinearLayout? = fragment.bottomSheetContainer
                if (container == null) {
                    container = fragment.view?.findViewById<LinearLayout>(R.id.m0d)
                    fragment.bottomSheetContainer = container
                }
                val view = PlatformProxy.inflate(inflater, R.layout.de9, container, false)
                view.findViewById<TextView>(R.id.m0h).setText(Html.fromHtml(fragment.removeAccessMessage))
                view.findViewById<TextView>(R.id.iow).setText(fragment.buttonText)
                val button = view.findViewById<AuthTextButton>(R.id.iow)
                button.setText(fragment.buttonText)
                PlatformProxy.setOnClickListener(button, View.OnClickListener {
                    FragmentManager.findFragment<TuxSheet>(view).dismiss()
                })
                val params = HashMap<String, Any?>()
                params.putAll(fragment.buildEventParams().params)
                params["pattern"] = fragment.patternLiveData.value
                params["learn_more_bottom"] = 1
                params["toggled_scope"] = fragment.toggledScopes.joinToString(",")
                params["untoggled_scope"] = fragment.untoggledScopes.joinToString(",")
                EventLogger.log("auth_page_button_click", params, null)
                // A second, separate parameter set is built from the client identity, the source
                // read from the fragment arguments, the SDK version and the scope. The current
                // pattern is appended to it before it is tracked.
                val eventParams = AuthEventParamsFactory.logLynx(
                    fragment.flag,
                    fragment.clientName,
                    fragment.clientInfo.openKey,
                    AuthArgumentsUtils.getSource(fragment.arguments),
                    fragment.sdkVersion,
                    fragment.authScope,
                    null,
                    fragment.clientName
                )
                eventParams.appendParam("pattern", fragment.patternLiveData.value)
                EventTracker43.trackEventAll("manage_access_show", eventParams.params)
                try {
                    val builder = SheetBuilder(false, 0)
                    val navBar = SheetNavBar()
                    val icons = arrayOfNulls<NavAction>(1)
                    val icon = IconNavAction()
                    icon.applyDefaults()
                    icon.iconRes = R.raw.icon_x_mark_small
                    icon.setOnClick {
                        FragmentManager.findFragment<TuxSheet>(view).dismiss()
                    }
                    icons[0] = icon
                    navBar.setEndIcons(icons)
                    val sheet: TuxSheet = builder.sheet
                    sheet.LLJJ = navBar
                    sheet.LLJJI = null
                    sheet.LLJILJIL = view
                    sheet.show(fragment.requireActivity().supportFragmentManager, "I18nAuthorizeFragment")
                } catch (e: Exception) {
                    val toast = ToastBuilder2(fragment.activity)
                    toast.setText("Unknown error")
                    toast.show()
                }
            }
        }
    }

    /**
     * Both types take the link color from a theme attribute resolved against the fragment's
     * context. When the fragment is detached, the color falls back to 0, which is fully
     * transparent. Both types also turn off underlining.
     */
    override fun updateDrawState(paint: TextPaint) {
        when (type) {
            0 -> {
                val context = fragment.context
                paint.color = if (context != null) ThemeUtils.resolveColor(R.attr.a0r, context) else 0
                // Only type 0 replaces the typeface; type 1 keeps whatever typeface the text
                // already has.
                val typefaceBuilder = TypefaceBuilder()
                typefaceBuilder.setFontType(73)
                paint.typeface = typefaceBuilder.typeface
                paint.isUnderlineText = false
            }
            1 -> {
                val context = fragment.context
                paint.color = if (context != null) ThemeUtils.resolveColor(R.attr.a0r, context) else 0
                paint.isUnderlineText = false
            }
            else -> super.updateDrawState(paint)
        }
    }
}
