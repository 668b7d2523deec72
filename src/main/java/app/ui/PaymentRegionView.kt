/*
 * A payment field that shows a list of regions as one comma-separated text and handles taps
 * through a listener chain; it has no input view, since getInputView returns null. bindElement
 * turns saved PaymentElements into Region objects, writes the display text, shows or hides the
 * info icon and delimiter, and sets the click listener. getValue walks regionList by index and
 * pairs each region with the sub-element at the same index, giving one PaymentElement per region.
 * Code that assigns regionList must call updateRegionText for the text to change.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R
import listeners.ElementClickListener
import listeners.UrlClickListener
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

class PaymentRegionView(context: Context) : BasePaymentInput(context, null, 0) {

    private var iconView : TuxIconView? = null
    private var delimiterView : View? = null
    var onRegionPanelStatus : (RegionPanelStatus) -> Unit = {}

    override var elementDTO : ElementDTO? = null

    override var paymentMethod : PaymentMethod? = null

    override var onValueChange : (List<PaymentElement>) -> Unit = {}

    /**
     * Order matters: the region at index i is sent with the i-th entry of
     * elementDTO.subElementDTOList in getValue. Assigning this field does not refresh the display
     * text.
     */
    var regionList : List<Region> = emptyList()

    var delimiterFromXml : View?
        get() {
            if (delimiterView == null) {
                delimiterView = findViewById(R.id.f__)
            }
            return delimiterView
        }
        set(value) {
            this.delimiterView = value
        }

    var iconFromXml : TuxIconView?
        get() {
            if (iconView == null) {
                iconView = findViewById(R.id.ji4)
            }
            return iconView
        }
        set(value) {
            this.iconView = value
        }

    override fun bindElement(
        dto : ElementDTO,
        method : PaymentMethod?,
        list : List<PaymentElement>?,
        extra : Any?
    ) {
        super.bindElement(dto, method, list, extra)
        this.paymentMethod = method
        this.elementDTO = dto
        // A null list keeps the previous regions. For the country element, parts 1, 2 and 0 of the
        // comma-split paramValue are passed to Region in that order, so "a,b,c" gives Region("b",
        // "c", "a", ...), and a missing part becomes null. Other elements pass their whole
        // paramValue as the first argument.
        list?.let { elements ->
            this.regionList = elements.map { element ->
                if (element.element == "eg_ccdc_global_billing_address_country_regin") {
                    val paramValue = element.paramValue
                    val split = paramValue?.split(",")
                    Region(
                        split?.getOrNull(1),
                        split?.getOrNull(2),
                        split?.getOrNull(0), null, null, null, null
                    )
                } else {
                    Region(element.paramValue, null, null, null, null, null, null)
                }
            }
        }
        updateRegionText()
        val url = dto.notificationUrl.takeIf {
            UrlChecker.isValid(it)
        }
        // The delimiter and the icon are always shown or hidden together, depending on whether
        // notificationUrl passes UrlChecker.
        if (url != null) {
            ViewUtils.setViewVisibility(View.VISIBLE, delimiterFromXml)
            ViewUtils.setIconVisibility(iconFromXml, View.VISIBLE)
            ViewUtils.setOnClick(iconFromXml, UrlClickListener(this, url, 4))
        } else {
            ViewUtils.setViewVisibility(View.GONE, delimiterFromXml)
            ViewUtils.setIconVisibility(iconFromXml, View.GONE)
        }
        textViewFromXml?.hint = dto.placeholderDisplayName
        // 点击监听按开关包装后再加埋点
        val listener : View.OnClickListener = ElementClickListener(dto, this, 21)
        val wrappedListener : View.OnClickListener =
            if (ClickWrapperSwitch.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        // In offline mode, the injector is given this view before the tracking listener is set on
        // it.
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)
    }

    fun updateRegionText() {
        // A null name becomes an empty string, so its ", " separator still appears. An empty list
        // gives empty text.
        textViewFromXml?.text = CollectionsHelper.toDisplayList(regionList).joinToString(", ") { region ->
            region.name.orEmpty()
        }
    }

    override fun getInputView() : InputWithIndicatorView? {
        return null
    }

    override fun getValue() : List<PaymentElement> {
        val mutableListOf = mutableListOf<PaymentElement>()
        // Regions past the end of subElementDTOList get a null id and paramName. Every entry takes
        // needEncryption from the parent elementDTO.
        for (index in regionList.indices) {
            val region = ListProtector.get(regionList, index)
            val subElementDTO = elementDTO?.subElementDTOList?.getOrNull(index)
            val id = subElementDTO?.id
            val paramName = subElementDTO?.paramName
            val needEncryption = elementDTO?.needEncryption
            // Only the first region, and only when its sub-element id is the country id, is sent
            // as convert(geoNameId),name,geoNameId. This is the same three-part comma layout that
            // bindElement splits. All other entries send the bare name.
            val name = if (index == 0 && id == "eg_ccdc_global_billing_address_country_regin") {
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append(GeoNameIdConverter.convert(region.geoNameId)).append(',').append(
                        region.name
                    ).append(',').append(region.geoNameId)
                )
            } else {
                region.name
            }
            // 获取对象的id paramName needEncryption
            mutableListOf.add(
                PaymentElement(
                id,
                paramName,
                name,
                needEncryption,
                false
                )
            )
        }
        return mutableListOf
    }

    override fun getContentViewLayoutId() : Int {
        return R.layout.anv
    }
}
