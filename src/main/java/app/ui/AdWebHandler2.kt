/*
 * Hides an ad web page behind a themed overlay while it loads, then reveals it and logs the load
 * time. On a resume event it fills the content's top padding with a coloured placeholder once, and
 * puts an overlay of the theme colour at the back of the root. It then makes the root background
 * and alphaView transparent and feeds a default loading event back through onEvent. The COMPLETE
 * state copies the overlay's alpha onto alphaView and tells listeners the background phase began;
 * onCompleteWithUrl removes the overlay, logs the elapsed time with the URL and reports the
 * phase's end. Once both LOADING and COMPLETE have been seen, every event is ignored.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.tiktok.lite.R

class AdWebHandler2(
    model: AdWebModel,
    eventRouter: EventRouter3,
    val alphaTarget: AlphaTarget4,
    val container: ViewGroup,
) : AdComponentBase(model, eventRouter) {
    var started = false
    var completed = false
    var padded = false
    var loadStartTime = 0L

    override fun onStateChanged(state: ComponentState2) {
        if (state == ComponentState2.LOADING) {
            started = true
            loadStartTime = System.currentTimeMillis()
        } else if (state == ComponentState2.COMPLETE) {
            completed = true
            alphaTarget.hidden = true
            // With an overlay alpha of 1.0, alphaView becomes fully opaque; if the overlay is
            // already gone, alphaView is set to 0.
            ViewUtils.setViewAlpha(alphaTarget.alphaView, alphaTarget.overlay?.alpha ?: 0.0f)
            listeners.forEach { it.onEnter(backgroundType) }
        }
    }

    override fun onCompleteWithUrl(url: String, state: ComponentState2) {
        if (state == ComponentState2.COMPLETE) {
            val overlay = alphaTarget.overlay
            if (overlay != null) {
                ViewUtils.removeView(overlay, alphaTarget.root)
                alphaTarget.overlay = null
            }
            val loadTime = System.currentTimeMillis() - loadStartTime
            val adWebEventLogger = AdWebEventLogger(context)
            val logEvent = LandingAdAlphaExperiment.CONFIG
            adWebEventLogger.logAd(logEvent, context.awemeRawAd, { alpha(it, url, loadTime) })
            listeners.forEach { it.onExit(backgroundType) }
        }
    }

    override fun onEvent(event: ComponentEvent2) {
        // This also skips DestroyEventType, so after both states there is no routing and no
        // clearing of listeners.
        if (started && completed) return
        if (event is ResumeEventType) {
            val group = container
            if (!padded) {
                padded = true
                // Covers the ad view's top padding with a placeholder in the themed background colour.
                val adView = findAdView(group)
                if (adView != null) {
                    val viewContext = group.context
                    if (viewContext != null) {
                        // A colour the theme cannot resolve falls back to -1, which is opaque
                        // white as an ARGB int.
                        val backgroundColor = ThemeUtils.resolveColor(R.attr.a0l, viewContext) ?: -1
                        val contentView = adView.findViewById<View>(R.id.v6_)
                        if (contentView != null) {
                            // The placeholder takes this top padding as its height, e.g. 48 px of
                            // padding gives a 48 px tall strip.
                            val paddingTop = contentView.paddingTop
                            val background = adView.findViewById<View>(R.id.xoz)
                            if (background != null) {
                                background.setBackgroundColor(backgroundColor)
                                var placeholder = adView.findViewById<View>(R.id.jev)
                                if (placeholder == null) {
                                    placeholder = View(viewContext)
                                    placeholder.id = R.id.jev
                                    val params = AnchorLayoutParams(0, paddingTop)
                                    params.topToTop = 0
                                    params.startToStart = 0
                                    params.endToEnd = 0
                                    // Index 0 makes the placeholder the first child of adView,
                                    // drawn beneath the rest.
                                    adView.addView(placeholder, 0, params)
                                } else {
                                    placeholder.layoutParams.height = paddingTop
                                    placeholder.requestLayout()
                                }
                                placeholder.setBackgroundColor(backgroundColor)
                            }
                        }
                    }
                }
            }
            val target = alphaTarget
            val rootContext = target.root.context
            if (rootContext != null) {
                // An overlay already in the root is reused, so repeated resume events do not stack
                // overlays.
                val existing = target.root.findViewById<View>(R.id.jeu)
                if (existing != null) {
                    target.overlay = existing
                } else {
                    val overlay = View(target.root.context)
                    overlay.id = R.id.jeu
                    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    val color = ThemeUtils.resolveColor(R.attr.a0l, rootContext)
                    overlay.setBackgroundColor(color ?: -1)
                    target.root.addView(overlay, 0, params)
                    target.overlay = overlay
                }
            }
            target.root.setBackgroundColor(0)
            ViewUtils.setViewAlpha(target.alphaView, 0.0f)
            // Re-enters onEvent with LoadingState24.DEFAULT, so it passes the same
            // started/completed guard before it is routed.
            onEvent(LoadingState24.DEFAULT)
        } else {
            eventRouter.owner = this
            eventRouter.route(event)
            if (event is DestroyEventType) {
                listeners.clear()
            }
        }
    }

    companion object {
        /**
         * Depth-first search in child order that checks each child before its descendants: for
         * children [a FrameLayout holding host A, host B] it returns A, and it returns null when
         * no SparkViewHost exists.
         */
        fun findAdView(container: ViewGroup): SparkViewHost? {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child is SparkViewHost) {
                    return child
                }
                if (child is ViewGroup) {
                    val result = findAdView(child)
                    if (result != null) return result
                }
            }
            return null
        }

        val backgroundType: app.ui.LifecycleState
            get() = app.ui.LifecycleState.BACKGROUND
    }
}
