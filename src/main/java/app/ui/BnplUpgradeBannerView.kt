/*
 * Horizontal banner that inflates its own layout in the constructor, then through bindUpgradeData
 * shows the payment method's upgrade rich text, links the upgrade button to the entrance schema,
 * and logs a button-show event. The two text views are looked up lazily, so the lookup runs on
 * first use inside bindUpgradeData, after init has inflated the layout that holds them.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class BnplUpgradeBannerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val tvUpgradeTipsLazy: Lazy<TuxTextView> = lazy {
        findViewById<TuxTextView>(R.id.tv_upgrade_tips)
    }
    private val tvUpgradeButtonLazy: Lazy<TuxTextView> = lazy {
        findViewById<TuxTextView>(R.id.tv_upgrade_button)
    }

    private val tvUpgradeTips: TuxTextView
        get() = tvUpgradeTipsLazy.value

    private val tvUpgradeButton: TuxTextView
        get() = tvUpgradeButtonLazy.value

    init {
        val inflater = ViewUtils5.getLayoutInflater(context)
        ViewUtils5.inflate(inflater, R.layout.aog, this, true)
        orientation = HORIZONTAL
        gravity = 16
        setBackgroundResource(R.drawable.b7_)
        val pad = PackageUtil5.getDpToPx(12)
        setPadding(pad, pad, pad, pad)
    }

    fun bindUpgradeData(paymentMethod: PaymentMethod?, pageName: String?) {
        var paymentMethod2 = paymentMethod
        val bnplUpgradeData = paymentMethod?.installmentInfo?.bnplUpgradeData
        val richText = bnplUpgradeData?.bnplUpgradeRichText
        // Runs before the null check on the upgrade data, so it is called with a null rich text
        // whenever the payment method or its upgrade data is missing.
        RichTextViews.bindRichText(tvUpgradeTips, richText, "payment_upgrade_banner", null)
        // A click listener is attached only when both the upgrade data and its entrance schema are
        // present.
        if (bnplUpgradeData != null) {
            val schema = bnplUpgradeData.bnplUpgradeEntranceSchema
            if (schema != null) {
                ViewUtils5.setClickListener(tvUpgradeButton, UpgradeButtonClickListener(this, schema, paymentMethod2, pageName))
            }
        }
        // The show event is logged on every bind, whether or not any upgrade data exists.
        val params = LinkedHashMap<String, String?>()
        params["page_name"] = pageName
        params["button_name"] = "payment_upgrade"
        var string = paymentMethod2?.id
        // A missing payment method or id is logged as an empty string instead of null.
        if (string == null) {
            string = ""
        }
        params["payment_method_id"] = string
        EventLogger.log("tiktokec_button_show", params)
    }
}
