/*
 * Builds the navigation bar and theming of the address edit screen from its view model. bind first
 * applies theme colors and paddings, then builds a nav bar model: full-screen mode gets a titled
 * bar through NavBarHelper, and other modes get a title plus a close icon and no back button. A
 * trash icon is added only when an existing address is present, and the back and delete events are
 * reported with params from buildTrackParams. The model is then set on the TuxNavBar,
 * onFragmentReady is called as a hook for subclasses, and a subscription against
 * AddressEditFilledProperty is registered.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS251S0300000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS599S0100000_2

open class AddressEditPage(owner: LifecycleOwner) :
    AbstractJediView<AddressEditViewModel>(owner) {

    override fun bind(
        fragment: Fragment?,
        context: HostActivity?,
        model: AddressEditViewModel,
        list: List<AddressEditAction>
    ) {
        // Both the fragment and the host activity are required; binding is skipped silently if
        // either is null.
        if (fragment == null) return
        if (context == null) return

        applyThemeColors(fragment, context, model)

        val nB = ModelBuilder()
        // In both branches the title is the hm4 string when enterParams has an address, and hma
        // otherwise.
        if (model.isFullScreen) {
            val enterParams = model.enterParams
            NavBarHelper.setTitle(
                nB,
                if (enterParams != null && enterParams.address != null)
                    context.getString(R.string.hm4)
                else
                    context.getString(R.string.hma),
                AwS251S0300000_5(list, model, this, 4)
            )
        } else {
            val enterParams = model.enterParams
            val title =
                if (enterParams != null && enterParams.address != null)
                    context.getString(R.string.hm4)
                else
                    context.getString(R.string.hma)
            // Not full screen: a plain title plus a close icon, with the back button turned off.
            val model2 = NavTitle()
            model2.text = title
            nB.navTitle = model2
            val model3 = TuxIconConfig()
            model3.reset()
            model3.iconResId = R.raw.icon_x_mark_small
            model3.enabled = true
            model3.contentDescription = ResourceHelper4.getStringRes(R.string.azw)
            model3.setOnIconView(AwS532S0100000_5(list, 44))
            nB.addNavActions(model3)
            nB.showBackButton = false
        }

        val trackParams = buildTrackParams(model)
        // Reported each time bind runs, with the same params as the delete event below.
        AddressEditTracker.reportEventAlt(model.tracker, "back", trackParams, null, 4)

        // The delete action appears only when the model holds an existing address, and its delete
        // event is also reported at bind time.
        if (model.existingAddress != null) {
            val bin = TuxIconConfig()
            bin.reset()
            bin.iconResId = R.raw.icon_trash_bin
            bin.contentDescription = ResourceHelper4.getStringRes(R.string.hm0)
            bin.setOnIconView(AwS251S0300000_5(context, model, this, 3))
            nB.addNavActions(bin)

            AddressEditTracker.reportEventAlt(model.tracker, "delete", buildTrackParams(model), null, 4)
        }

        val root = fragment.getView()
        // If the view or the nav bar is missing, the built model is dropped without error.
        val nav = root?.findViewById<TuxNavBar?>(R.id.x_e)
        if (nav != null) {
            nav.setNavActions(nB)
        }

        // Runs after the nav bar is set, so subclasses overriding this hook see the final actions.
        onFragmentReady(fragment)

        val sup = AwS599S0100000_2(fragment, 23)
        SubscribeHelper2.selectSubscribeSimple(
            this,
            model,
            AddressEditFilledProperty.instance,
            sup
        )
    }

    open fun onFragmentReady(fragment: Fragment?) {}

    /**
     * Every step looks its view up again from fragment.getView(), so a missing view or an
     * unresolved theme color skips only that step.
     */
    open fun applyThemeColors(fragment: Fragment, context: HostActivity, model: AddressEditViewModel) {
        val barBuilder = ImmersionBarManager.getFragmentBar(fragment)
        barBuilder.setNavigationBarColorRes(R.attr.yz)
        barBuilder.commit()
        // A resolved color paints both the root view and the nav bar background.
        val resolvedColor = ThemeAttrResolver2.resolveColor(R.attr.yz, context)
        if (resolvedColor != null) {
            val colorToUse = resolvedColor
            val fragmentView = fragment.getView()
            if (fragmentView != null) {
                fragmentView.setBackgroundColor(colorToUse)
            }
            val fragmentView2 = fragment.getView()
            if (fragmentView2 != null) {
                val navBar = fragmentView2.findViewById<TuxNavBar?>(R.id.x_e)
                if (navBar != null) {
                    navBar.setNavBackground(colorToUse)
                }
            }
        }

        val fragmentView3 = fragment.getView()
        val rv = fragmentView3?.findViewById<View?>(R.id.sap)
        if (rv != null) {
            // Gives 8dp of padding at the start and end, in the RTL-aware form.
            ViewPaddingUtils.setPaddingRtl(
                rv,
                DimensionUtils2.toPx(DpConverter2.toDp(8)),
                0,
                DimensionUtils2.toPx(DpConverter2.toDp(8)),
                0,
                16
            )
        }

        val themeColorValue = ThemeAttrResolver2.resolveColor(R.attr.c2, context)
        if (themeColorValue != null) {
            val colorToUse = themeColorValue
            val fragmentView4 = fragment.getView()
            if (fragmentView4 != null) {
                val footer = fragmentView4.findViewById<View?>(R.id.c09)
                if (footer != null) {
                    footer.setBackgroundColor(colorToUse)
                }
            }
        }

        val fragmentView5 = fragment.getView()
        val footerRv = fragmentView5?.findViewById<View?>(R.id.c09)
        if (footerRv != null) {
            ViewPaddingUtils.setPadding(
                footerRv,
                0,
                DimensionUtils2.toPx(DpConverter2.toDp(18)),
                0,
                0,
                false,
                16
            )
        }

        val fragmentView6 = fragment.getView()
        val btn = fragmentView6?.findViewById<View?>(R.id.t_s)
        if (btn != null) {
            // 8 is View.GONE, so the button is hidden and takes no space.
            ViewUtils5.setViewVisibility(8, btn)
        }

        val fragmentView7 = fragment.getView()
        val nb = fragmentView7?.findViewById<TuxNavBar?>(R.id.x_e)
        if (nb != null) {
            nb.setSeparatorVisible(false)
        }
    }

    companion object {
        @JvmStatic
        fun buildTrackParams(model: AddressEditViewModel): Map<String, String> {
            val pageType = if (model.isFullScreen) "full_screen" else "seven_screen"
            val sourcePage = model.enterParams?.trackParams?.let { trackParams ->
                JsonMapUtils6.parseMap(trackParams)
            }?.let { parsed -> parsed["previous_page"] }
            val triggerEvent = model.enterParams?.triggerEvent
            return MapUtils1.mapOf(
                Pair("page_show_type", pageType),
                Pair("source_previous_page", sourcePage.toString()),
                Pair("trigger_event", triggerEvent.toString())
            )
        }
    }
}
