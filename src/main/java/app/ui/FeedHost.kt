/*
 * Extends a tab layout to build the icon views of profile tabs and to hold the per-position tab
 * data that ProfileTabBinder reads when a tab is bound. createTabView picks one of two layouts by
 * whether the tab data supports an alert. Both layouts take their icon from resolveTabIcon, which
 * finds the component whose name matches the tab and parses its bizData. The non-alert path can
 * fall back to the icon of a tab business listener with the same name, and can take a preloaded
 * view. Set profileComponents and tabBusinessListeners before tabs are bound, or neither icon
 * source is available.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.tab.profiletab.base.basebusiness.ITabBusinessListener
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.tiktok.lite.R

class FeedHost(
    context: Context,
    attrs: AttributeSet,
) : TabLayout4(context, attrs) {

    /**
     * Passed by ProfileTabBinder to each tab's business when it binds a tab item; setMode assigns
     * it.
     */
    var tabViewMode = 0
    var pagerAdapter: FragmentPagerAdapterBase? = null
    var stateAdapter: FragmentStateAdapter? = null
    var landingTabType = 0
    var sortToolTips: Popup2? = null
    var profileComponents: ProfileComponents? = null
    var tabBusinessListeners: List<out ITabBusinessListener>? = null
    /**
     * Keyed by tab position; ProfileTabBinder skips binding for a position with no entry here.
     */
    val tabDataMap = mutableMapOf<Int, ProfileTabData>()
    val tabIntMap = mutableMapOf<Int, Int>()
    val tabViewMap = mutableMapOf<Int, View>()
    var textNavigatorScrollable = true

    /**
     * Runs only in tab mode 0. Every tab view gets a fixed width of 50dp in pixels and a height of
     * -1 (MATCH_PARENT). Tabs without a tab view are skipped.
     */
    fun applyTabWidths() {
        if (tabMode != 0) return
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val tabView = tab?.tabView ?: continue
            val widthDp = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(50))
            val params = LinearLayout.LayoutParams(widthDp, -1)
            LayoutParamsHook.onSetLayoutParams(tabView)
            tabView.layoutParams = params
        }
    }

    /**
     * Whatever mode is passed, tabMode is forced to 1 and gravity to 0. The argument is only kept
     * in tabViewMode.
     */
    fun setMode(mode: Int) {
        tabMode = 1
        tabViewMode = mode
        tabGravity = 0
    }

    /**
     * Widths are reapplied only when a state adapter is set, and applyTabWidths returns unless the
     * mode is 0. Only a switch to mode 0 with a state adapter resizes the tabs.
     */
    override fun setTabMode(mode: Int) {
        super.setTabMode(mode)
        if (stateAdapter != null) {
            applyTabWidths()
        }
    }

    /**
     * Maps the tab id to a name through TabListBuilder.tabNames and takes the first component with
     * that componentName. Its bizData is turned into a string and parsed as BizBaseData. The local
     * icon and color from that data, or nulls, go to TuxIconResolver.
     */
    fun resolveTabIcon(tabId: Int): RemoteIcon? {
        val tabBizData: BizBaseData? = profileComponents
            ?.let { pc ->
                pc.components?.find {
                    it.componentName == TabListBuilder.tabNames[tabId]
                }?.let { component ->
                    component.bizData?.let { biz ->
                        try {
                            JsonParser3.fromJson(
                                biz.toString(),
                                BizBaseData::class.java
                            ) as BizBaseData
                        } catch (e: Exception) {
                            // Any parse failure is treated the same as a tab with no component
                            // data.
                            null
                        }
                    }
                }
            }
        return TuxIconResolver.resolveIcon(
            context,
            tabBizData?.icon?.takeIf { tabBizData != null }?.localIcon,
            (tabBizData?.icon)?.iconColor,
            "profile_tab_base_item",
            ""
        )
    }

    fun createTabView(ctx: Context, tabData: ProfileTabData): ProfileTabView2 {
        // Tabs that support an alert use layout eo3. All others use eo4.
        if (tabData.supportsAlert()) {
            val icon = resolveTabIcon(tabData.tabIndex)
            // A resolved remote icon wins, then the resId of a StandardTabData, else 0.
            val resId = icon?.iconRawRes
                ?: (tabData as? StandardTabData)?.resId
                ?: 0
            val inflater = ViewUtils5.layoutInflater(ctx)
            return (ViewUtils5.inflate(inflater, R.layout.eo3, this, false) as ProfileTabView2).apply {
                (this as TabIconView).setImageResource(resId)
                setAnimationEnabled(true)
                TouchEffectUtil.applyTouchEffect(this, AnimProperty.ALPHA, 0.0f)
                if (icon != null && icon.iconColor != null) {
                    (this as? TabIconView)?.setColor(icon.iconColor)
                }
                // Only the fourth padding argument is nonzero, at 4dp in pixels.
                RtlUtils4.setRtlPadding(
                    this, 0, 0, 0,
                    DimensionUtils2.toPixelSize(DpConverter2.dpToPx(4)),
                    false,
                    16
                )
                // Copies the host parent's background onto the tab view. ProfileTabBinder then
                // clears the background of the view's own parent.
                val bg = (this@FeedHost.parent as? View)?.background
                background = bg
            }
        } else {
            val icon = resolveTabIcon(tabData.tabIndex)
            var resId = icon?.iconRawRes ?: 0
            // The business listener named like the tab is searched only when no remote icon
            // resolved. Its icon resource then replaces 0.
            val fallback = if (icon == null) {
                tabBusinessListeners
                    ?.find { it.name == TabListBuilder.tabNames[tabData.tabIndex] }
            } else {
                null
            }
            if (icon == null && fallback != null) {
                resId = fallback.getIconResId()
            }
            // Measured only for the log line below, covering either the preload or the inflate
            // path.
            val startTime = System.currentTimeMillis()
            // The preloaded view is used only when the feature flag is on and the preloader holds
            // the key. Otherwise eo4 is inflated normally.
            val view: ProfileTabView2 = if (QuinaryFeatureFlags.isPreloadEnabled() &&
                    ViewPreloader.isPreloadedByKey(ctx, "profile_view_tab_profile_image")
                ) {
                    (ViewPreloader.createViewInto(ctx, ctx, R.layout.eo4, this, false) as ProfileTabView2).also {
                        Logger3.i("Profile_MusProfileTabFactory", "getProfileTabView cache")
                    }
                } else {
                    val inflater = ViewUtils5.layoutInflater(ctx)
                    ViewUtils5.inflate(inflater, R.layout.eo4, this, false) as ProfileTabView2
                }
            Logger3.i(
                "Profile_MusProfileTabFactory",
                "getProfileTabView cost time: ${System.currentTimeMillis() - startTime}"
            )
            return view.apply {
                (this as TabIconView).setImageResource(resId)
                setAnimationEnabled(true)
                TouchEffectUtil.applyTouchEffect(this, AnimProperty.ALPHA, 0.0f)
                if (icon != null && icon.iconColor != null) {
                    (this as? TabIconView)?.setColor(icon.iconColor)
                }
                background = (this@FeedHost.parent as? View)?.background
            }
        }
    }

    companion object {
        @JvmStatic
        fun measureTextWidth(text: String): Int {
            val locale = Resources.getSystem().configuration.locale
            val span = LocaleSpan(locale)
            val paint = Paint()
            val spannable = SpannableString(text)
            val length = spannable.length
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If setting the span throws, the text is
                // measured without it.
                spannable.setSpan(span, 0, length, 33)
            } catch (e: Throwable) {
                // ignore
            }
            paint.textSize = DpConverter2.dpToPx(16).toFloat()
            return paint.measureText(spannable, 0, spannable.length).toInt()
        }

        @JvmStatic
        fun clearParentBackground(view: View) {
            (view.parent as? View)?.background = null
        }

        /**
         * Sends ACTION_DOWN (0) and then ACTION_UP (1) at 0,0 straight to the parent's
         * onTouchEvent.
         */
        @JvmStatic
        fun simulateParentTap(view: View) {
            (view.parent as? View)?.let { parent ->
                parent.onTouchEvent(MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(), 0, 0.0f, 0.0f, 0))
                parent.onTouchEvent(MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(), 1, 0.0f, 0.0f, 0))
            }
        }

        /**
         * Returns 0 when the adapter is null or the index is out of range. For example, with a
         * count of 3, index 3 gives 0. When useIds is set and the adapter is a TabPageList, the
         * value comes from pageIds. Otherwise getPageItemId is truncated to Int.
         */
        @JvmStatic
        fun getPageItemCount(
            index: Int,
            useIds: Boolean,
            adapter: FragmentPagerAdapterBase?,
        ): Int {
            if ((adapter?.count ?: 0) <= index) return 0
            if (useIds && adapter is TabPageList) {
                return ListProtector.get(adapter.pageIds, index) as Int
            }
            return adapter?.getPageItemId(index)?.toInt() ?: 0
        }
    }
}
