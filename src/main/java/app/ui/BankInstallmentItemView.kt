/*
 * A selectable bank row showing a radio, bank icon, bank name and an optional promotion line. The
 * layout is inflated into the view in init, and each child is found by id the first time its
 * property is read, then cached in a private field. Setting bankInfo loads the day or night icon,
 * shows the name and routes container clicks to onCheckedListener. setChecked updates the radio
 * and shows the promotion line only while the row is unchecked and has a description, passing
 * promotion clicks to onPromotionClickListener.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.tiktok.lite.R

class BankInstallmentItemView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Cached child views, null until the matching property is first read or assigned.
     */
    private var radioView: CheckableView2? = null
    private var bankIconView: SmartImageView? = null
    private var bankNameView: TuxTextView? = null
    private var containerView: ConstraintLayout? = null
    private var promotionDescView: TuxTextView? = null
    
    /**
     * The getter runs findViewById only while the cache is null; assigning replaces the cached
     * view, so later reads never look the id up again.
     */
    var radioFromXml: CheckableView2
        get() = radioView ?: (findViewById<CheckableView2>(R.id.s0c).also { radioView = it })
        set(value) { radioView = value }
    
    var bankIconFromXml: SmartImageView
        get() = bankIconView ?: (findViewById<SmartImageView>(R.id.bhi).also { bankIconView = it })
        set(value) { bankIconView = value }
        
    var bankNameFromXml: TuxTextView
        get() = bankNameView ?: (findViewById<TuxTextView>(R.id.bhj).also { bankNameView = it })
        set(value) { bankNameView = value }
        
    var containerFromXml: ConstraintLayout
        get() = containerView ?: (findViewById<ConstraintLayout>(R.id.efv).also { containerView = it })
        set(value) { containerView = value }
        
    var promotionDescFromXml: TuxTextView
        get() = promotionDescView ?: (findViewById<TuxTextView>(R.id.rlq).also { promotionDescView = it })
        set(value) { promotionDescView = value }
    
    /**
     * Receives the bankInfo current at click time, not the value at the time the listener was
     * wired.
     */
    var onCheckedListener: ((BankInfo2) -> Unit)? = null
    var onPromotionClickListener: ((String) -> Unit)? = null
    
    /**
     * Only TOKO_STYLE recolors the radio from theme attributes; setting another value afterwards
     * does not restore the earlier colors.
     */
    var style: ButtonStyle? = null
        set(value) {
            field = value
            if (value == ButtonStyle.TOKO_STYLE) {
                radioFromXml.setColors(
                    ColorParser4.resolveColor(R.attr.dk, context), 
                    ColorParser4.resolveColor(R.attr.za, context)
                )
            }
        }
    
    var bankInfo: BankInfo2? = null
        set(value) {
            // Stored first because getIcon and the text binding below read bankInfo back through
            // this property.
            field = value
            val imageView = bankIconFromXml
            val iconUrl = getIcon()
            // A null or zero-length URL is swapped for a one-space string, so the loader always
            // gets a non-null value while the placeholder covers the failed load.
            val url = if (iconUrl == null || iconUrl.length <= 0) " " else iconUrl
            
            val loader = ImageLoader11.load(url)
            loader.placeholderDrawable = ThemeAttrResolver2.resolveAttr(R.attr.c6, context)
            loader.imageView = imageView
            
            ViewUtils5.display(loader)
            
            val imageRequest = ImageRequestBuilder3()
            // The ratio is 2dp converted to pixels for the current density.
            imageRequest.ratio = ViewVisibility4.dpToPx(2.0f, context)
            imageView.setCircleOptions(CircleOptions2(imageRequest))
            
            bankNameFromXml.text = bankInfo?.bankName
            
            containerFromXml?.let { container -> 
                ViewUtils5.setOnClickListener(View.OnClickListener {
                    // Reads bankInfo when clicked, so a click while it is null does nothing.
                    val info = bankInfo
                    if (info != null) {
                        onCheckedListener?.invoke(info)
                    }
                }, container)
            }
        }
    
    init {
        // Existing layout params are reused with width forced to MATCH_PARENT (-1) and height to
        // WRAP_CONTENT (-2); otherwise new params with the same sizes are created.
        val layoutParams = getLayoutParams()?.apply {
            width = -1
            height = -2
        } ?: ViewGroup.LayoutParams(-1, -2)
        
        ViewAttachTracker.register(this)
        setLayoutParams(layoutParams)
        
        // Attaches the inflated children to this view; every *FromXml getter depends on this
        // having run.
        ViewGroup.inflate(context, R.layout.aev, this)
    }
    
    private fun getIcon(): String? {
        // Night mode is read from the uiMode night bits, so the icon follows the configuration at
        // bind time, not later theme changes.
        val isNightMode = (context.resources.configuration.uiMode and 
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        
        return if (isNightMode) {
            bankInfo?.darkIconUrl
        } else {
            bankInfo?.iconUrl
        }
    }
    
    fun setChecked(isChecked: Boolean) {
        radioFromXml.isChecked = isChecked
        
        // A checked row always hides the promotion line, even when a description exists.
        if (isChecked) {
            ViewExtensionsKt2.hide(promotionDescFromXml)
        } else {
            val promotionView = promotionDescFromXml
            val promotionDesc = bankInfo?.installmentInfo?.promotionInfo?.desc
            
            if (promotionDesc != null) {
                ViewVisibility4.setVisibility(0, promotionView)
                promotionView.text = promotionDesc
                
                val paymentMethod = bankInfo?.paymentMethod
                val installmentInfo = bankInfo?.installmentInfo
                // The scope is null when no lifecycle owner is found for this view and is passed
                // on as is.
                val scope = LifecycleUtils2.getLifecycleOwner(this)?.lifecycleScope
                
                CciPaymentHelper.dispatchPromotion(
                    installmentInfo,
                    paymentMethod,
                    "ccdc_card_info",
                    scope,
                    null,
                    { promotionId: String ->
                        onPromotionClickListener?.invoke(promotionId)
                    }
                )
            } else {
                ViewExtensionsKt2.hide(promotionView)
            }
        }
    }
}
