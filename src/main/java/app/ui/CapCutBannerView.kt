/*
 * Builds a rounded banner whose visibility, position and labels follow the remote banner config,
 * the caller's flag and CapCutBannerState eligibility. updateVisibility records the caller's flag,
 * pins the banner to the top or bottom of its FrameLayout parent, applies labels named in the
 * config, and then either hides the banner or shows it and reports "show". onEvent can reveal a
 * hidden banner later, but only while the caller's flag still allows it. The view listens on
 * EventBus only while attached to a window. openBannerLink opens the configured link as a VIEW
 * intent.
 */
package app.ui

import Y.ACListenerS107S0200000_7
import Y.ACListenerS126S0100000_7
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ab.CCDiversionEntConfig
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class CapCutBannerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun trackBannerAction(action: String) {
            // When the config has no banner block, position is null and is passed into the event
            // map as is.
            val position = CCDiversionEntConfig.getConfig().capcutBanner?.position
            EventTracker.trackEventAll(
                "tt_album_capcut_template_banner",
                MapUtils.mapOf("action" to action, "position" to position)
            )
        }
    }

    /**
     * Holds the last value given to updateVisibility; onEvent reveals the banner only while this
     * is true, so updateVisibility(false) also blocks later events.
     */
    @JvmField
    var bannerAllowed = true

    init {
        // EventBus throws if a subscriber registers twice. Registration happens here and again
        // on each re-attach, so events resume after the view returns to a window.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val root = ViewUtils.inflate(
            R.layout.lq,
            ViewUtils.inflater(context),
            this
        )
        ViewUtils.bindClick(
            ACListenerS107S0200000_7(this, context, 16),
            root.findViewById(R.id.d9e)
        )
        ViewUtils.bindClick(
            ACListenerS126S0100000_7(this, 123),
            root.findViewById(R.id.d9_)
        )

        // Converts dp to pixels: at density 3.0, the 12 dp corner below becomes 36 px.
        val density = resources.displayMetrics.density

        val bannerBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // If the theme attribute resolves to null, setColor is skipped and the drawable keeps
            // no fill color.
            ThemeAttrResolver.resolveColor(R.attr.bw, context)?.let { setColor(it) }
            cornerRadius = 12 * density
        }
        findViewById<View?>(R.id.d9d)?.background = bannerBackground

        val buttonBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            ThemeAttrResolver.resolveColor(R.attr.vw, context)?.let { setColor(it) }
            // A 24 dp radius gives the button pill-shaped ends at usual button heights.
            cornerRadius = 24 * density
        }
        findViewById<View?>(R.id.d9e)?.background = buttonBackground
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on detach stops a view that is off screen from reacting to events;
     * onAttachedToWindow registers it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun openBannerLink() {
        // A missing banner block, a null link or a blank link ends the call without starting
        // anything.
        val onelink = CCDiversionEntConfig.getConfig().capcutBanner?.onelink ?: return
        if (onelink.isBlank()) return
        val onelinkIntent = Intent().apply {
            data = (CCDiversionEntConfig.getConfig()?.capcutBanner?.onelink)?.let { UriProtector.parse(it) }
            action = "android.intent.action.VIEW"
            // These steps run inside apply after data and action are set, so the monitor, prepare
            // and start calls all see the finished intent.
            RouterPageMonitor.getDispatcher().dispatchActivityOpReached(context, this, "Context_startActivity_1")
            IntentLauncher.prepare(this, context)
            ApiCallHooks.startActivity(context, this, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uapPXwL7TDZBBoShiQcr7lWSpFpxzrMGL3dukay", null))
        }
    }

    fun updateVisibility(visible: Boolean) {
        // The flag is stored before any early return, so the hidden and ineligible paths also
        // update the gate that onEvent reads.
        bannerAllowed = visible
        if (!visible) {
            ViewUtils.setVisibility(this, GONE)
            return
        }
        if (!CapCutBannerState.isEligible()) {
            ViewUtils.setVisibility(this, GONE)
            return
        }

        // Without a banner block, the method returns and the current visibility is left unchanged.
        val bannerConfig = CCDiversionEntConfig.getConfig()?.capcutBanner ?: return

        // This assumes the parent is a FrameLayout; any other LayoutParams type throws
        // ClassCastException here.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        // Matching uses Locale.ROOT, so "Bottom" and "BOTTOM" also pin the banner to the bottom;
        // any other value, including empty, pins it to the top.
        if (bannerConfig.position.lowercase(Locale.ROOT) == "bottom") {
            layoutParams.gravity = Gravity.BOTTOM
        } else {
            layoutParams.gravity = Gravity.TOP
        }
        ViewAttachTracker.track(this)
        this.layoutParams = layoutParams

        try {
            // Title and button text are resource names looked up as strings. Both share one try,
            // so a failure on the title also skips the button text.
            if (!bannerConfig.title.isNullOrEmpty()) {
                val titleResId = ViewUtils.getResourceId(
                    resources,
                    bannerConfig.title,
                    "string",
                    context.packageName
                )
                val titleText = context.getString(titleResId)
                // The lookup goes through rootView, the top of the window's hierarchy, not only
                // this banner's children.
                rootView.findViewById<TextView>(R.id.d9c)?.apply {
                    text = titleText
                    TextViewUtils.applyStyle(this, 8, 14, 1, 1)
                }
            }
            if (!bannerConfig.btnText.isNullOrEmpty()) {
                val buttonResId = ViewUtils.getResourceId(
                    resources,
                    bannerConfig.btnText,
                    "string",
                    context.packageName
                )
                val buttonText = context.getString(buttonResId)
                rootView.findViewById<TextView>(R.id.d9e)?.apply {
                    text = buttonText
                    TextViewUtils.applyStyle(this, 6, 14, 1, 1)
                }
            }
        } catch (e: Exception) {
            // Labels keep their defaults when a string resource can't be resolved.
        }

        // With needSelect 1, the banner stays GONE after layout and labels are applied. A later
        // BannerVisibilityEvent can still show it if bannerAllowed is true and the state is
        // eligible.
        if (bannerConfig.needSelect == 1) {
            ViewUtils.setVisibility(this, GONE)
        } else {
            ViewUtils.setVisibility(this, VISIBLE)
            CapCutBannerState.markShown()
            trackBannerAction("show")
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerVisibilityEvent) {
        // The VISIBLE check makes repeated events a no-op, so "show" is marked and tracked once
        // per reveal.
        if (this.visibility != VISIBLE && bannerAllowed && CapCutBannerState.isEligible()) {
            ViewUtils.setVisibility(this, VISIBLE)
            CapCutBannerState.markShown()
            trackBannerAction("show")
        }
    }
}
