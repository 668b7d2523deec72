/*
 * Sends a link-click analytics event built from caller params, and opens an external link through
 * one of two paths chosen by a settings flag. The Spark router path configures a SparkThirdContext
 * with a business certificate, a callback and a menu of actions. The callback and the actions
 * share one Ref holder that starts out as the URL. The legacy path shows a link guard launcher and
 * reports success together with a popup flag it passes to the callback action.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref

object AutofillActions {

    @JvmStatic
    fun reportClick(clickPosition: String, params: Map<String, Any?>?) {
        // A null map means no event at all, not an event with only the fixed fields.
        if (params == null) {
            return
        }
        val builder = ParamsBuilder()
        builder.putSanitized("click_position", clickPosition)
        // The fixed fields are put before the caller's map is added.
        builder.putInt(0, "is_from_external")
        builder.putAllMap(params)
        EventTracker.trackEventAll("news_anchor_h5_page_click", builder.params)
    }

    @JvmStatic
    fun openThirdUrl(
        context: Context,
        element: String,
        loggedInUid: String?,
        analyticsParams: Map<String, Any?>?,
        disclaimerParam: String?,
    ): OpenThirdUrlResult {
        // Without the Spark router the link goes through the legacy link guard launcher.
        if (!(SparkRouterSettings.useSparkThirdRouter.value as Boolean)) {
            return openInBrowserLegacy(context, element)
        }
        // This single holder goes to the callback and to both menu actions, so all of them read
        // the same current value.
        val thirdPartyResult: Ref.ObjectRef<String> = Ref.ObjectRef()
        thirdPartyResult.element = element
        val ctx: SparkThirdContext = SparkThirdContext()
        ctx.url = element
        ctx.bizCert = ThirdPartyBizCert(402685965)
        ctx.callback = ThirdPartyCallbackImpl(element, thirdPartyResult)
        val extraItems: MutableList<SecurityActionConfig> =
            mutableListOf(
                SecurityActionConfig(
                    context.getString(R.string.m1z),
                    R.drawable.dcu,
                    OpenInBrowserAction(context, thirdPartyResult, analyticsParams),
                ),
                SecurityActionConfig(
                    context.getString(R.string.sa3),
                    R.raw.icon_link,
                    CopyLinkAction(context, thirdPartyResult, analyticsParams),
                )
            )
        // The report entry needs a valid uid and a valid disclaimer. If getAccountService()
        // returns null, the valid uid compares unequal to null, so the entry is still added.
        if (TextValidator.isValid(loggedInUid) && TextValidator.isValid(disclaimerParam)) {
            ServiceLocator.init()
            if (loggedInUid != ServiceLocator.getAccountService()?.getCurUserId()) {
                // Index 0 puts the report entry ahead of the open-in-browser and copy-link
                // entries.
                ListProtector.add(extraItems, 0, SecurityActionConfig(
                    context.getString(R.string.r6a),
                    R.raw.icon_flag,
                    ReportUserAction(loggedInUid, disclaimerParam, analyticsParams),
                ))
            }
        }
        ctx.actions = extraItems
        ctx.disableOpenInSystem = true
        ThirdPartyRouter.open(context, ctx)
        // Returns (true, false) as soon as open() returns, whatever the user later picks.
        return OpenThirdUrlResult(true, false)
    }

    private fun openInBrowserLegacy(
        context: Context,
        element: String,
    ): OpenThirdUrlResult {
        // The flag starts as true. It is read again after show() returns or throws, so any change
        // the callback action makes is reported.
        val showPopup: Ref.BooleanRef = Ref.BooleanRef()
        showPopup.element = true
        return try {
            val popUpLauncher = LinkGuardCallbackAction(context, element, showPopup)
            SecurityLinkGuardLauncher(ThirdPartyBizCert(402685965))
                .show(context, element, ActionCallback(popUpLauncher), null)
            OpenThirdUrlResult(true, showPopup.element)
        } catch (e: Throwable) {
            // Any Throwable from building or showing the launcher turns into a false result rather
            // than propagating.
            OpenThirdUrlResult(false, showPopup.element)
        }
    }
}
