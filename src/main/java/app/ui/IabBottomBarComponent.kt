/*
 * Builds the bottom bar of an in-app browser ad from the ad's bottom bar model. attachView
 * inflates the bar and keeps its LinearLayout container. onAppearModel then picks the elements
 * that fit within the full width, creates a view for each through the pluggable web bottom bar
 * services, adds it to that container and caps its width after layout. The listener learns whether
 * any view was created. atomicFlags gains one flag per picked element, so each index is shrunk at
 * most once.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.ui.IAdWebBottomBarMoreService
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.ui.IAdWebBottomBarService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.IABBottomBarElement
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.IABBottomBarComponentModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * iab 底部bar
 */
class IabBottomBarComponent(
    componentModel: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext2,
    context: Context,
    private val listener: IabBottomBarListener?
) :
    AnoleComponentBase2(componentModel, adModel, componentContext, context) {
    /**
     * Null until attachView runs. Views created in onAppearModel reach the bar only if this has
     * been set by then.
     */
    private var mContainer: LinearLayout? = null
    /**
     * Indexed by an element's position in the picked list. A set flag means that element's width
     * has already been capped.
     */
    val atomicFlags = mutableListOf<AtomicBoolean>()
    /**
     * Both values are read from the ad model on first use and then kept.
     */
    private val baEnabledLazy = lazy { adModel.cfgBaEnabled }
    private val sparkContextLazy = lazy { adModel.sparkContext }

    override fun setVisibilityListener(function: (Boolean) -> Unit) {
    }

    override fun isReady(): Result7 {
        return Result7(true, null)
    }

    /**
     * The only handling is passing a handleEvent description to StringBuilderHelper.build.
     */
    override fun handleEvent(event: ComponentEvent2) {
        StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("handleEvent ").append(event))
    }

    override fun hasSubSection(): Boolean {
        return false
    }

    private val bottomBarModelLazy: Lazy<IABBottomBarComponentModel?> = lazy {
        mAdModel?.component?.bottomBarModel
    }

    override fun onAppearModel(model: AnoleComponentAppearModel) {
        super.onAppearModel(model)
        // Every element is first marked as not showing. Width shares are maxWidth percentages
        // turned into fractions of the bar.
        val elements = ArrayList<IABBottomBarElement>()
        var totalWidth = 0.0f
        val iabBottomBarElements = bottomBarModelLazy.value?.iabBottomBarElements
        iabBottomBarElements?.forEach {
            it.isShowing = false
            // BA elements are only kept when enabled; each element takes a share of the width
            if ((TextUtils.equals(it.elementType, "tt_iab_bottom_bar_BA_element") && baEnabledLazy.value || !TextUtils.equals(
                    it.elementType,
                    "tt_iab_bottom_bar_BA_element"
                )) && (it.maxWidth / 100f) + totalWidth <= 1.0f
            ) {
                // Elements are picked greedily in list order. With maxWidth 50, 40 and 30, the
                // first two are kept at a total of 0.9, and the third is dropped because 1.2
                // exceeds 1. A later, smaller element could still fit.
                elements.add(it)
                atomicFlags.add(AtomicBoolean(false))
                totalWidth += it.maxWidth / 100f
            }
        }
        // With no model, or when nothing adds width, the total falls back to 1, which keeps the
        // division in f valid.
        if (iabBottomBarElements == null || totalWidth <= 0f) {
            totalWidth = 1.0f
        }
        // f scales the kept shares up to fill the bar, so a total of 0.8 gives f = 1.25.
        val f = 1.0f / totalWidth
        val list: MutableList<View> = mutableListOf()
        if (elements.isNotEmpty()) {
            // The available width is the screen width minus the gaps between elements plus 32 dp.
            // With three elements and the default 4 dp gap, 2·4 + 32 = 40 dp is subtracted.
            val totalSpace =
                ScreenUtils10.getScreenWidth(hostContext) - DimensionConverter2.dpToPx(
                    (elements.size - 1) * (bottomBarModelLazy.value?.iabBottomBarMinSpace ?: 4) + 32,
                    hostContext
                )
            val widthArray = mutableListOf<Int>()
            elements.forEach { element ->
                val childWidth = totalSpace * f
                // AI and BA views are given childWidth times the element's share. Icon views get
                // no width, and unknown types produce no view.
                val view: ViewGroup? = when (element.elementType) {
                    "tt_iab_bottom_bar_AI_element" -> {
                        val width = childWidth * ((element.maxWidth) / 100f)
                        pluggableSpi(IAdWebBottomBarService::class.java)?.createAiView(
                            hostContext,
                            element.elementSubType,
                            sparkContextLazy.value as SparkContext?,
                            width,
                            element.efficiencyComponents
                        )
                    }
                    "tt_iab_bottom_bar_BA_element" -> {
                        val width = childWidth * ((element.maxWidth) / 100f)
                        pluggableSpi(IAdWebBottomBarService::class.java)?.createBaView(
                            hostContext,
                            sparkContextLazy.value as SparkContext?,
                            width
                        )
                    }
                    "tt_iab_bottom_bar_icon_element" -> {
                        pluggableSpi(IAdWebBottomBarMoreService::class.java)?.createMoreView(
                            hostContext,
                            element.elementSubType,
                            sparkContextLazy.value as SparkContext?
                        )
                    }
                    else -> null
                }
                // hasView records whether a service returned a view. Without a view, the element
                // adds nothing to the bar or to list.
                element.hasView = view != null
                if (view != null) {
                    (sparkContextLazy.value as ContextServiceProvider?)
                        ?.getService(AdWebListener::class.java)
                        ?.onElementCreated(element.elementType, element.elementSubType)
                    // Wrap content in both directions, so the view's natural width can be measured
                    // and checked below.
                    ViewUtils5.setLayoutParams(LinearLayout.LayoutParams(-2, -2), view)
                    mContainer?.addView(view)
                    list.add(view)
                    // The width is read later, when the posted runnable executes, instead of right
                    // after addView.
                    HandlerHook.viewPost(view) {
                        widthArray.add(view.width)
                        val index = elements.indexOf(element)
                        // The cap uses the unscaled share of totalSpace rather than childWidth:
                        // with totalSpace 1000 px and maxWidth 40, the cap is 400 px. The flag
                        // prevents a second shrink.
                        val maxWidth = totalSpace * (element.maxWidth / 100f)
                        if (index >= 0 && !atomicFlags[index].get() && view.width > maxWidth) {
                            view.layoutParams.width = maxWidth.toInt()
                            atomicFlags[index].set(true)
                            view.requestLayout()
                        }
                        // widthArray is emptied once it holds one width per added view.
                        if (widthArray.size == list.size) {
                            widthArray.clear()
                        }
                    }
                }
            }
        }
        // Reports true only when at least one element view was created, and is called even when
        // the model has no elements.
        listener?.onElementsLoaded(list.isNotEmpty())
    }

    override fun onEventName(s: String) {
        super.onEventName(s)
    }

    override fun attachView(group: ViewGroup, callback: ComponentCallback) {
        super.attachView(group, callback)
        // Inflated without a parent. Each attach replaces mContentView and mContainer.
        val view = ViewUtils5.inflateView(R.layout.mg, ViewUtils5.getInflater(hostContext), null)
        mContentView = view
        mContainer = view?.findViewById(R.id.efv)
    }

    override fun onActive() {
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
    }

}
