/*
 * Inflates its own layout into itself and shows a purchase reward banner's title and description,
 * each bound as rich text when present and hidden when null.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PurchaseRewardInfo
import com.ss.android.ugc.tiktok.lite.R

class PurchaseRewardView: ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * The two-argument constructor also runs this, so the layout is always inflated before the
     * lazy views are looked up.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.b20, this, true)
    }

    /**
     * Looked up on first access, which happens after construction has inflated the views with
     * these ids.
     */
    private val purchaseRewardTitle: TuxTextView by lazy { findViewById<TuxTextView>(R.id.elj) }

    private val purchaseRewardDesp: TuxTextView by lazy { findViewById<TuxTextView>(R.id.eli) }

    /**
     * Title and description are handled independently, so a banner with only a title hides the
     * description. Each view is shown again before binding because an earlier bind may have hidden
     * it.
     */
    fun bindPurchaseReward(purchaseRewardInfo: PurchaseRewardInfo){
        purchaseRewardInfo.bannerTitle?.let {
            ViewVisibility4.setVisibility(0, purchaseRewardTitle)
            RichTextViews.bind2(purchaseRewardTitle, it, "us_purchase_reward_title", null)
        } ?: run {
            ViewExtensionsKt2.hide(purchaseRewardTitle)
        }
        purchaseRewardInfo.bannerDescription?.let {
            ViewVisibility4.setVisibility(0, purchaseRewardDesp)
            RichTextViews.bind2(purchaseRewardDesp, it, "us_purchase_reward_des", null)
        } ?: run {
            ViewExtensionsKt2.hide(purchaseRewardDesp)
        }
    }

}
