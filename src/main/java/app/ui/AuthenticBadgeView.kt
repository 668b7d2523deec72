/*
 * Renders a badge for a SKU's value-added-service module. The layout is inflated into this
 * ConstraintLayout when the view is built, and the icon, name and container views are looked up by
 * id the first time they are used. bindAuthenticBadge reads the badge, loads the icon that matches
 * the current theme, sets the name text, and reports both an impression event and a click event
 * unless the view model is blocked.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VasBadgeModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

class AuthenticBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    // The badge impression is reported only once per view
    var badgeTracked = false
    /**
     * Each lookup runs on first access, which comes after init has inflated the layout, so
     * findViewById can find the child views by then.
     */
    val containerLazy = LazyFactory.create { findViewById<ConstraintLayout>(R.id.gmw) }
    private val container by containerLazy
    val authenticIconLazy = LazyFactory.create { findViewById<TuxIconView>(R.id.e1m) }
    private val authenticIcon by authenticIconLazy
    val authenticNameLazy = LazyFactory.create { findViewById<TuxTextView>(R.id.e1n) }
    private val authenticNameView by authenticNameLazy

    init {
        inflateLayout(layoutInflaterOf(context), R.layout.aml, this, true)
    }

    fun bindAuthenticBadge(skuInfo: SkuInfoVO, assemViewModel: OrderSubmitAssemViewModel, pageName: String?) {
        // If extendInfo or vasBadge is null, nothing is bound and nothing is tracked.
        val vasBadge: VasBadgeModule = skuInfo.extendInfo?.vasBadge ?: return
        // If the view model is blocked on the first bind, the flag stays false, so a later
        // unblocked bind still reports the impression.
        if (!badgeTracked && !assemViewModel.isBlocked) {
            badgeTracked = true
            ClxItemTracker.trackWithDefaults(
                ClxItemTracker.INSTANCE, "authentic_badge", hashMapOf(
                    "page_name" to (pageName ?: ""),
                    "product_id" to (skuInfo.productId ?: "")
                ), null, null, null, null, null, null, null, null, null,
                assemViewModel.trackParams.getParam("c33849.d0"), null, 229372
            )
        }
        vasBadge.icon?.let { icon ->
            val img = if (ThemeUtils.isDarkMode(context)) icon.iconDark else icon.icon
            img?.toImageUrlModel()?.let { model ->
                val req = ImageLoader.request(model)
                req.imageView = authenticIcon
                req.submit()
            }
        }
        val vasName = vasBadge.vasName
        // A null name leaves the earlier text in place instead of clearing it.
        if (vasName != null) {
            authenticNameView.text = vasName
        }
        // The click handler is bound again on every call to this method. isBlocked is checked at
        // click time, not at bind time.
        container?.bindClick {
            if (!assemViewModel.isBlocked) {
                ClxItemTracker.trackWithDefaults(
                    ClxItemTracker.INSTANCE, "authentic_badge_clk", hashMapOf(
                        "page_name" to (pageName ?: ""),
                        "product_id" to (skuInfo.productId ?: "")
                    ), null, null, null, null, null, null, null, null, null,
                    assemViewModel.trackParams.getParam("c33849.d0"), null, 229372
                )
            }
        }
    }
}
