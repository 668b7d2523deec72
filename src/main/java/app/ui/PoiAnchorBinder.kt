/*
 * Drives a POI anchor title view in search results. bindAnchorView must run first, because every
 * other method returns early while anchorView is null. updateAnchor shows or hides the anchor from
 * an Aweme's POI struct and rewrites its texts only when they change. animateAnchor pauses or
 * resumes the text animations. The companion attaches a tracked outflow click listener.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import app.ui.click3.TrackingClickListener
import clickwrap.WrappedClickListener

class PoiAnchorBinder(
    val context: Context,
    val view: View,
    val ability: ISearchContextAbility,
) {
    /**
     * Stays null if the id is not found in the view, which leaves the rest of the class without
     * effect.
     */
    var anchorView: PoiTitleLayout? = null

    companion object {
        @JvmStatic
        fun bindOutflowClick(v: PoiAnchorBinder, aweme: Aweme) {
            val current = v.anchorView ?: return
            val onclick: View.OnClickListener =
                AnchorOutflowClickListener(true, v, aweme, "search_video_anchor_outflow")
            // WrappedClickListener is added only when ClickWrapSwitch is enabled, and
            // TrackingClickListener always wraps the result.
            val wrapped: View.OnClickListener =
                if (ClickWrapSwitch.enabled) WrappedClickListener(onclick) else onclick

            val trackOnclick = TrackingClickListener(wrapped)

            // When offline, a listener is injected into the anchor before its click listener is
            // set.
            if (OfflineState.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(current)
            }
            current.setOnClickListener(trackOnclick)
        }
    }

    fun animateAnchor(z: Boolean) {
        val viewd = anchorView ?: return
        // true pauses: running animations end, the primary text is paused unless stopped and its
        // frame callback is posted, and the second-line animator reverses.
        if (z) {
            if (viewd.visibility == View.VISIBLE) {
                viewd.clearAnimation()
                viewd.animator.end()
                val text = viewd.primaryText
                if (!text.stopped) {
                    text.paused = true
                    ViewUtils5.choreographer().postFrameCallback(text.frameCallback)
                }
                if (viewd.hasSecondLineText()) {
                    viewd.animator.reverse()
                }
            }
        } else {
            if (viewd.visibility == View.VISIBLE) {
                viewd.clearAnimation()
                viewd.animator.end()
                // Resuming happens only if the primary text reports paused, as animateAnchor(true)
                // leaves it; then the fade and text animations restart together.
                if (viewd.primaryText.paused) {
                    viewd.run {
                        startAnimation(fadeAnimation)
                        primaryText.restartAnimation()
                    }
                }
                if (viewd.hasSecondLineText()) {
                    viewd.animator.start()
                }
            }
        }
    }

    fun bindAnchorView(id: Int, view: View) {
        anchorView = view.findViewById<PoiTitleLayout>(id)
        anchorView?.let { anchorView ->
            val left = DimensionUtils2.px(8.dp())
            val flags = 30

            // Only the left side gets a value (8dp in pixels); the other three sides are passed as
            // null.
            requireToLegacyPadding(anchorView, left, null, null, null, flags)
        }
    }

    fun updateAnchor(aweme: Aweme, z: Boolean) {
        // Each visible branch passes the old and new visibility to this animate function, so the
        // transition starts from the visibility the view had before this call.
        val animate: (visibility: Int, newVisibility: Int, view: View) -> Unit = AttachInfoRecomputeHelper::animate

        if (z) {
            val view = anchorView

            val struct = PoiStructResolver.getPoiStruct(aweme)

            if (struct != null) {
                if (view == null) return
                val suffix = struct.videoAnchor?.suffix
                // For example, poiName "Cafe" with suffix "Downtown" gives "Cafe · Downtown"; a
                // null or empty suffix gives just "Cafe".
                val title = struct.poiName + (if (!suffix.isNullOrEmpty()) " · $suffix" else "")
                // Null when the anchor or its sub-tags are missing.
                val tagName = struct.videoAnchor?.subTags
                    ?.firstOrNull()?.name
                view.clearAnimation()
                view.animator.end()
                // Identical title and tag skip the text, ellipsis and visibility updates, though
                // the anchor is still made visible below.
                if (title != view.primaryText.text
                    || tagName != view.secondaryText.text
                ) {
                    ViewUtils5.applyVisibility(if (title.isNotEmpty()) View.VISIBLE else View.GONE, view)
                    view.primaryText.text = title
                    view.secondaryText.text = tagName

                    view.secondaryText.ellipsize =
                        if (view.layoutDirection == 1) {
                            TextUtils.TruncateAt.START
                        } else {
                            TextUtils.TruncateAt.END
                        }

                    if (view.hasSecondLineText()) {
                        ViewUtils5.applyVisibility(View.VISIBLE, view.secondaryText)
                    } else {
                        // Without a second line, the secondary text is not shown, and only its
                        // ellipsis is cleared.
                        view.secondaryText.clearEllipsis()
                    }
                }
                val visibility = view.visibility
                view.visibility = View.VISIBLE

                animate(visibility, View.VISIBLE, view)
            } else {
                // An Aweme without a POI struct hides the anchor.
                if (view == null) return
                val visibility = view.visibility
                view.visibility = View.GONE

                animate(visibility, View.GONE, view)
            }
        } else {
            // z false always hides the anchor, whatever the Aweme holds.
            val view = anchorView ?: return
            val visibility = view.visibility
            view.visibility = View.GONE

            animate(visibility, View.GONE, view)
        }
    }
}
