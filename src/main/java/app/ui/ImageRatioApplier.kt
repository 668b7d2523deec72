/*
 * Sets the header pager's aspect ratio from an image and keeps the last ratio and scale between
 * calls. When the move-SKU config is on, it forces a square and does nothing else. A change into
 * or out of a square ratio, when the animation flags allow it, is not applied at once. Instead it
 * is recorded in scalePair and the pager layout is left as it is. Every other change writes height
 * and dimensionRatio straight into the pager's ConstraintLayout params.
 */
package app.ui

import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECPDPHalfScreenUXConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderScaleChangeAnimOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomPdpMoveSkuAttrConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.math.BigDecimal
import java.math.RoundingMode

class ImageRatioApplier {
    /**
     * Null until a ratio is first applied. The deferred-animation branch needs it to be non-null.
     */
    var lastRatio: Float? = null
    /**
     * The reciprocal of the applied ratio, for example 0.8 for a ratio of 1.25. The square
     * override resets it to 1.
     */
    var scale: Float = 1f
    /**
     * Holds (old ratio, new ratio) and is set only when a change is deferred. Nothing in this
     * class clears it.
     */
    var scalePair: Pair<Float, Float>? = null

    fun applyRatio(image: Image?, pager: HeadPagerView, force: Boolean, explicitRadio: Float?) {
        // Zero height with h,1:1 makes the pager square. The method returns even when the params
        // are not ConstraintLayout params.
        if (EcomPdpMoveSkuAttrConfig.isMoveSkuAttrEnabled()) {
            val params = pager.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                lastRatio = 1f
                scale = 1f
                params.height = 0
                params.dimensionRatio = "h,1:1"
            }
            return
        }
        // Takes the explicit value first, then the image's ratio, then 1. With rounding on, 1.3333
        // becomes 1.33 through HALF_UP. Building the BigDecimal from the string keeps float
        // artefacts out of the digits.
        var newRadio = explicitRadio ?: image?.radio ?: 1f
        if (EcPdpHeaderOpt.isRoundingEnabled()) {
            newRadio = BigDecimal(newRadio.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
        }
        // Covers leaving a square when scale animation is on, and returning to a square when the
        // reverse animation is on. Example: lastRatio 1 and newRadio 1.33 matches the first case.
        val isFromFullToNon1_1 = (EcPdpHeaderScaleChangeAnimOpt.isScaleAnimEnabled() && lastRatio == 1f && newRadio != 1f) ||
                (EcPdpHeaderScaleChangeAnimOpt.isScaleAnimReverseEnabled() && lastRatio != 1f && newRadio == 1f)
        if (isFromFullToNon1_1) {
            // Resolve the host service, through the monster plugin when it is enabled
            val service: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                ServiceRegistry.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceRegistry.ensureInitialized()
                service = ServiceRegistry.locator.getService(IApplicationDependencyService::class.java)
            }
            // Applies only to non-pad devices with an earlier ratio. When forced, or when
            // half-screen UX is off, it stores the pair and returns without touching the params or
            // lastRatio.
            if (!(service as IApplicationDependencyService).isPad && lastRatio != null) {
                val useNewData = force || !ECPDPHalfScreenUXConfig.isEnabled()
                if (useNewData && lastRatio != null) {
                    scalePair = Pair(lastRatio!!, newRadio)
                    return
                }
            }
        }
        // Immediate apply. Example: newRadio 1.25 gives scale 0.8 and dimensionRatio h,0.8.
        val params = pager.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            lastRatio = newRadio
            scale = 1f / newRadio
            // Looked up again here because the earlier lookup runs only on the animation branch.
            val service: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                ServiceRegistry.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.onServiceCreated(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceRegistry.ensureInitialized()
                service = ServiceRegistry.locator.getService(IApplicationDependencyService::class.java)
            }
            // Pads get a fixed 300dp height. Other devices get 0, so the dimension ratio sets the
            // height.
            params.height = if ((service as IApplicationDependencyService).isPad) DensityUtils3.dpToPx(300) else 0
            params.dimensionRatio = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("h,").append(1f / newRadio))
        }
    }
}
