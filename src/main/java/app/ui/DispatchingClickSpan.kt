/*
 * Provides a `ClickableSpan` whose click action and text styling are both chosen by an integer
 * `type`. `target` and `extra` carry whatever each variant reads: a context, view, protocol,
 * callback, activity or color. Most click branches open a route through `SmartRouter`, some after
 * saving a preference or logging an event. The drawing branches set a color, sometimes a typeface,
 * and turn off the underline. One `type` fixes how `target` and `extra` are read in both methods;
 * type 1, for example, reads `extra` as a color when drawing, while its click uses only `target`.
 * Unknown types do nothing on click and draw with the default style.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.aweme.spark.bullet.IBulletService
import com.ss.android.ugc.profile.business.pns.business.ProfileHeaderTopTipsMemorialisedAccountProtocol
import com.ss.android.ugc.profile.business.pns.business.ProfileInfoMemorialisedAccountProtocol
import com.ss.android.ugc.profile.business.pns.data.MemorialisedAcountData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

/**
 * Clickable span whose click and draw behaviour is picked by [type];
 * [target] and [extra] carry the objects each variant works on.
 */
class DispatchingClickSpan
(
    @JvmField
    var target: Any?,

    extra : Any?,

    @JvmField
    val type: Int
): ClickableSpan() {

    // Depending on `type`, holds a `TipController`, a `Context`, a `HostActivity` or a nullable
    // color `Int`.
    @JvmField
    var extra: Any? = extra

    // Each branch casts `target` and `extra` to its own expected classes; the `widget` argument is
    // unused by every branch.
    override fun onClick(widget: View) {
        when(type) {
  // Opens the configured route with the `target` context. It then notifies the tip controller's
  // listener, if one is set, and logs the "replace" action.
  0 -> { fun t(c: DispatchingClickSpan, widget: View) { val context = (c.target as Context?); val route = RouteConfig.route.value as String?; SmartRouter.buildRoute(context, route ?: "").open(); (c.extra as TipController).clickListener?.onClicked(); TipController.logAction("replace"); }; t(this, widget) }
  // `as?` gives a null URL when `data` is not a `MemorialisedAcountData`, and the route is still
  // built and opened.
  1 -> { fun t(c: DispatchingClickSpan, widget: View) { val protocol = c.target as ProfileHeaderTopTipsMemorialisedAccountProtocol; SmartRouter.buildRoute(protocol.context, (protocol.data as? MemorialisedAcountData)?.learnMoreUrl).open(); };  t(this, widget) }
  2 -> { fun t(c: DispatchingClickSpan, widget: View) { val protocol = c.target as ProfileInfoMemorialisedAccountProtocol; SmartRouter.buildRoute(protocol.context, (protocol.data as? MemorialisedAcountData)?.learnMoreUrl).open(); };  t(this, widget) }
  // Saves the tip as clicked and hides the `target` view with `GONE`. It then opens privacy
  // settings and logs the entry with its previous page.
  3 -> { fun t(c: DispatchingClickSpan, widget: View) { PrivacyTipPrefs.instance.tipClicked().save(true);  hide(View.GONE, (c.target as View?)); SmartRouter.buildRoute((c.extra as Context?), "aweme://privacy/setting").open();  val params = EventMapBuilder(); params.putString("previous_page", "personal_favourite_page"); EventLogger.logEvent("enter_privacy_setting", params.map); }; t(this, widget) }
  // The app language is mapped only for two cases: "he" becomes "he_IL" and "zh-Hant" becomes
  // "zh-Hant-TW". Any other value, for example "fr", is inserted unchanged between the base and
  // the suffix. The finished URL is passed as the "url" query parameter of a webview URI. The
  // report is sent only when `target` is non-null.
  4 -> { fun t(c: DispatchingClickSpan, widget: View) { val info: app.ui.LearnMoreInfo? = (c.target as app.ui.LearnMoreInfo?); if (info != null) { LearnMoreReporter.report(info.enterFrom, info.pageName, info.position, ReportSource.LEARN_MORE); }; val url = "https://support.example/"; val suffix = "account-and-privacy/personalized-ads-and-data/how-your-phone-number-is-used"; val appLanguage = ServiceManager.get().getService(ILanguageService::class.java).appLanguage; val lang = if ((appLanguage == "he")) "he_IL" else if ((appLanguage == "zh-Hant")) "zh-Hant-TW" else appLanguage; val exactUrl = "$url${lang}/$suffix"; val uri = UriProtector.parse("aweme://webview").buildUpon().appendQueryParameter("url", exactUrl).build(); ServiceManager.get().getService(IBulletService::class.java).openUrl((c.extra as Context?), uri.toString()); }; t(this, widget) }
  // `target` must be a `Function0`; its result is ignored.
  5 -> { fun t(c: DispatchingClickSpan, widget: View) { (c.target as Function0<*>).invoke(); }; t(this, widget) }
  // Same steps as type 3.
  6 -> { fun t(c: DispatchingClickSpan, widget: View) { PrivacyTipPrefs.instance.tipClicked().save(true);  hide(View.GONE, (c.target as View?)); SmartRouter.buildRoute((c.extra as Context?), "aweme://privacy/setting").open();  val params = EventMapBuilder(); params.putString("previous_page", "personal_favourite_page"); EventLogger.logEvent("enter_privacy_setting", params.map); }; t(this, widget) }
  7 -> { fun t(c: DispatchingClickSpan, widget: View) {  (c.target as HelpLinkOpener).openLink((c.extra as Context?)); }; t(this, widget) }
  // The dubbing callback runs only if it is set; the help page opens either way.
  8 -> { fun t(c: DispatchingClickSpan, widget: View) { (c.target as AIDubbingSheetFragment).dubbingCallback?.invoke(); val route = SmartRouter.buildRoute((c.extra as HostActivity?), "aweme://webview"); route.withParam("url", "https://support.example/en/business-and-creator/creator-tools/ai-dubbing"); route.open();};   t(this, widget) }
            else -> Unit
        }
    }

    // Every listed branch turns the underline off; only types 5 and 8 start from the superclass
    // style.
    override fun updateDrawState(ds: TextPaint) {
        when(type) {
  // The color and typeface are applied only when the theme attribute resolves against the `target`
  // context. Otherwise the paint keeps its color.
  0 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {val color = ThemeAttrResolver.resolveInt(R.attr.a11,(c.target as Context?));if (color != null){ds.color = color;val typefaceBuilder = TypefaceBuilder();(typefaceBuilder).setFontStyle(62);ds.typeface = (typefaceBuilder).typeface;};ds.isUnderlineText=false};t(this,ds)}
  // A null `extra` leaves the paint's current color.
  1 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {val color = c.extra as Int?;if (color != null){ds.color = color;};ds.isUnderlineText=false};t(this,ds)}
  2 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {val color = c.extra as Int?;if (color != null){ds.color = color;};ds.isUnderlineText=false};t(this,ds)}
  3 -> {fun t(ds: TextPaint) { ds.isUnderlineText = false }; t(ds)}
  4 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {ds.color = ThemeUtils.resolveColor(R.attr.a0t,c.extra as Context?);val typefaceBuilder = TypefaceBuilder();(typefaceBuilder).setFontStyle(82);ds.typeface = (typefaceBuilder).typeface;ds.isUnderlineText = false};t(this,ds)}
  // The superclass runs first so its defaults are set, then the underline is cleared. `extra`
  // overrides the color only when non-null, because the elvis operator keeps `ds.color` otherwise.
  5 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {super.updateDrawState(ds);ds.isUnderlineText = false;ds.color = c.extra as Int? ?: ds.color;};t(this,ds)}
  6 -> {fun t(ds: TextPaint) { ds.isUnderlineText = false }; t(ds)}
  // The color is set only when the attribute resolves against the `extra` context.
  7 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) { val color = ThemeAttrResolver.resolveInt(R.attr.a0r, c.extra as Context?); if (color != null) { ds.color = color; } ; ds.isUnderlineText = false}; t(this, ds)}
  // Unlike type 7, the resolved theme color is assigned without a null check, on top of the
  // superclass style.
  8 -> {fun t(c: DispatchingClickSpan, ds: TextPaint) {super.updateDrawState(ds);ds.color = ThemeUtils.resolveColor(R.attr.a0r, (c.extra as HostActivity?));ds.isUnderlineText=false};t(this,ds)}
            else -> super.updateDrawState(ds)
        }
    }
}
