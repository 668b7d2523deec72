/*
 * Wraps one image load request with largest-contentful-paint tracking. The constructor may swap in
 * LCP-aware placeholder and failure drawables, then registers LcpCallback on the request. When a
 * target is bound, bindLcpNode either hands a callback to a tracker found in the view's ability
 * scope or tags the view with the node's identifier, handlers and start time. The remaining
 * methods pass size, listener, target and cancel calls straight to the request.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tracker.TrackerImpl
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

class PoiImageLcpTracker(
    val request: ImageLoadRequest,
    val identifier: String,
    val suffix: String,
    extraParams: ImageExtraParams,
    val monitorListener: ImageLoadListener13,
    config: LsLightenFallbackConfig?
) {
    var callback: PoiMetaData? = null
    var lcpBound: Boolean = false
    var started: Boolean = false

    init {
        if (FeatureGate26.isEnabled() && config != null) {
            // The placeholder resource id is zeroed and LcpDrawable wrappers are set in its place,
            // but only when the gate is on and a config is given.
            request.placeholderRes = 0
            request.placeholderDrawable = LcpDrawable(FallbackDrawableFactory.createPlaceholder(config, null))
            request.failureDrawable = LcpDrawable(FallbackDrawableFactory.createFailure(config, null))
        }
        LcpRequestSetup.setup(request, identifier, suffix, null, extraParams, LcpCallback(this))
    }

    fun bindLcpNode(view: View?) {
        // Tracking is skipped entirely when the setting is 0, and a node already marked bound is
        // not bound again.
        if (PrfTrackerConfig2.getSettings().enableLcpTrack == 0) {
            return
        }
        if (this.lcpBound) {
            return
        }
        try {
            StringBuilderPool.release(StringBuilderPool.obtain().append("bindLcpNode, identifier = ").append(identifier).append('~').append(suffix))
            if (view != null) {
                // The lookup starts from the view itself, and its result decides between the two
                // binding paths below.
                val monitor = AbilityScope.findScope(view, "ttls_tracker", 2)
                if (monitor != null) {
                    val findAbility = AbilityRegistry.getAbility(monitor, TrackerImpl::class.java, null as String?)
                    if (findAbility != null) {
                        StringBuilderPool.release(StringBuilderPool.obtain().append("bindLcpNode at host, tracker = ").append(findAbility))
                        // With a host tracker, the callback goes to it and no view tag is written.
                        findAbility.registerLcpCallback(AwS584S0100000_22(this, 73))
                        return
                    }
                }
                // No host tracker: leave the node info on the view for later pickup.
                val lcpTagInfo = LcpTagInfo()
                // The key is identifier and suffix joined by '~', so "cover" and "2" give
                // "cover~2".
                lcpTagInfo.identifier = StringBuilderPool.release(StringBuilderPool.obtain().append(identifier).append('~').append(suffix))
                lcpTagInfo.type = ResourceType.IMAGE
                lcpTagInfo.onLoadSuccess = AwS549S0100000_22(this, 65)
                lcpTagInfo.onLoadFail = AwS549S0100000_22(this, 66)
                // The start time is taken when the tag is set, not when the load began.
                lcpTagInfo.startTime = System.currentTimeMillis()
                // This replaces any LcpTagInfo stored earlier on this view under the same tag id.
                view.setTag(R.id.lcp_node_tag, lcpTagInfo)
            }
        } catch (e: Exception) {
            // Failures are handed to a task instead of being thrown back to the binding caller.
            TaskRunner8.run(AwS549S0100000_22(e, 67))
        }
    }

    fun cancelLoad() {
        UIUtils.cancelImageRequest(this.request)
    }

    fun bindTarget(drawableHook: DraftEffectMarker) {
        this.request.target = drawableHook
        // Only a target that is a View gets an LCP node, and any other target passes null, which
        // does nothing past the early checks.
        bindLcpNode(drawableHook as? View)
    }

    fun setBitmapListener(listener: BitmapCallback12) {
        this.request.prefetchWithListener(listener)
    }

    fun setViewSize(width: Int, height: Int) {
        this.request.overrideWidth = width
        this.request.overrideHeight = height
    }
}
