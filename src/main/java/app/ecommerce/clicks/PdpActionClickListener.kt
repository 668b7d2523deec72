/*
 * Handles six kinds of product page clicks, chosen by the constructor's kind. Kind 0 records a
 * delivery instruction choice and writes it into the address edit state. Kind 1 toggles a review's
 * translation and tracks the button. Kinds 2 and 5 open a choice page from a waist banner and
 * report a module click; only kind 2 also reports a product click. Kinds 3 and 4 pass add or
 * remove requests to the price view's listener. Each handler casts holder and data to the types
 * its kind needs.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.ActivityResolver
import app.ui.BaseClickListener
import app.ui.ButtonClickEvent
import app.ui.ChoiceNavigator
import app.ui.HostActivity
import app.ui.ModuleClickEvent
import app.ui.ProductClickEvent
import app.ui.ProductPriceView
import app.ui.ReviewCardPageHolder
import app.ui.ReviewInfo
import app.ui.SeaWaistInfo
import app.ui.TranslationState
import app.ui.ViewEventBinder
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.SeaPdpWaistBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import java.util.HashMap
import java.util.concurrent.CancellationException

class PdpActionClickListener(
    val holder: Any?,
    val key: String?,
    val data: Any?,
    val kind: Int
) : BaseClickListener(700L) {
    fun onDeliveryInstructionClick(view: View?) {
        if (view != null) {
            // The click is reported with key as button_type before the state changes, so a failing
            // cast of data still leaves the report sent.
            val tracker = (holder as DeliveryInstructionViewHolder).viewModel.tracker
            tracker.reportClick(
                "delivery_instructions",
                mapOf("button_type" to key)
            )
            val info = data as DeliveryInstructionInfo
            // The reducer copies the state and replaces only deliveryInstructionInfo; setState
            // applies it to the current state as its receiver.
            val reducer: (AddressEditState) -> AddressEditState = { it.copy(deliveryInstructionInfo = info) }
            holder.viewModel.setState { reducer(this) }
        }
    }

    fun onTranslationToggleClick(view: View?) {
        if (view != null) {
            val translationState = (holder as ReviewInfo).getMatchTypeValue
            // Any other translation state returns early, so neither the toggle nor the click
            // tracking happens.
            if (translationState != TranslationState.SHOW_TRANSLATION && translationState != TranslationState.SHOW_ORIGINAL) {
                return
            }
            val galleryViewModel = (data as ReviewCardPageHolder).galleryViewModel
            if (galleryViewModel != null) {
                // createdSource is turned into text by a string template before it becomes the
                // toggle's source id.
                val sourceId = "${(holder as ReviewInfo).createdSource}"
                val reviewCardPageHolder = data as ReviewCardPageHolder
                val root = reviewCardPageHolder.containerView
                // Passes the container's root view, or null when the container is null.
                galleryViewModel.toggleTranslation(
                    sourceId,
                    reviewCardPageHolder,
                    root?.rootView
                )
            }
            val container = (data as ReviewCardPageHolder).containerView
            if (container != null) {
                val galleryViewModel2 = (data as ReviewCardPageHolder).galleryViewModel
                // The button click is tracked only when the container exists and the gallery view
                // model has a non-null viewState; key is reported as button_name.
                if (galleryViewModel2 != null && galleryViewModel2.viewState != null) {
                    ViewEventBinder.report(
                        container,
                        ButtonClickEvent()
                    ) { it["button_name"] = key }
                }
            }
        }
    }

    fun onWaistBannerClick(view: View?) {
        if (view == null) return
        // The activity is resolved from the banner item's context, and navigation happens only
        // when it is a HostActivity.
        val activity = ActivityResolver.findActivity((holder as SeaPdpWaistBannerViewHolder).itemView.context)
        if (activity is HostActivity && activity != null) {
            // The navigator gets this separate HashMap filled from the entry params, not the entry
            // map itself.
            val trackParams = HashMap<String, Any>()
            holder.viewModel.enterParam?.trackParams?.let {
                // 埋点参数拷贝失败时忽略，仅协程取消继续抛出
                try {
                    trackParams.putAll(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
            // key is resolved through the view model's link resolver. entrance_info is read from
            // the entry params, and the as? cast yields null when it is absent or not a String.
            ChoiceNavigator.open(
                activity,
                holder.viewModel.linkResolver.resolve(key),
                holder.viewModel.enterParam?.trackParams?.get("entrance_info") as? String,
                trackParams,
                scene = "price",
                enterFrom = "${IPdpStarter.getEnterFrom(holder.viewModel.enterParam)}",
                isFullScreen = holder.viewModel.isFullScreen,
                sourceInfo = holder.viewModel.enterParam?.sourceInfo,
                skuId = holder.viewModel.skuId
            )
        }
        // The tracking below runs even when no HostActivity was found, so a click can be tracked
        // without any navigation.
        val info = data as SeaWaistInfo
        ViewEventBinder.report(
            holder.itemView,
            ModuleClickEvent()
        ) { holder.fillTrackParams(it, info) }
        // This product click report, using the banner's own trackParams, is what sets kind 2 apart
        // from kind 5.
        ViewEventBinder.report(holder.itemView, ProductClickEvent()) { it.putAll(info.trackParams) }
    }

    fun onAddItemsClick(view: View?) {
        if (view != null) {
            (holder as ProductPriceView)
                .listener
                ?.onAddItemsClick(key, data as List<*>)
        }
    }

    fun onRemoveItemsClick(view: View?) {
        if (view != null) {
            (holder as ProductPriceView)
                .listener
                ?.onRemoveItemsClick(key, data as List<*>)
        }
    }

    fun onWaistBannerTrackClick(view: View?) {
        if (view == null) return
        // Same flow as kind 2 but for the waist banner holder class in the modulesdui.sea package,
        // and it reports only the module click.
        val activity = ActivityResolver.findActivity((holder as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.waistbanner.SeaPdpWaistBannerViewHolder).itemView.context)
        if (activity is HostActivity && activity != null) {
            val trackParams = HashMap<String, Any>()
            holder.viewModel.enterParam?.trackParams?.let {
                // 埋点参数拷贝失败时忽略，仅协程取消继续抛出
                try {
                    trackParams.putAll(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
            ChoiceNavigator.open(
                activity,
                holder.viewModel.linkResolver.resolve(key),
                holder.viewModel.enterParam?.trackParams?.get("entrance_info") as? String,
                trackParams,
                scene = "price",
                enterFrom = "${IPdpStarter.getEnterFrom(holder.viewModel.enterParam)}",
                isFullScreen = holder.viewModel.isFullScreen,
                sourceInfo = holder.viewModel.enterParam?.sourceInfo,
                skuId = holder.viewModel.skuId
            )
        }
        val info = data as SeaWaistInfo
        ViewEventBinder.report(
            holder.itemView,
            ModuleClickEvent()
        ) { holder.fillTrackParams(it, info) }
    }

    /** 按 [kind] 派发到对应分支处理方法；未命中时交给基类处理。 */
    override fun onDebouncedClick(sender: View?) {
        when (kind) {
            0 -> onDeliveryInstructionClick(sender)
            1 -> onTranslationToggleClick(sender)
            2 -> onWaistBannerClick(sender)
            3 -> onAddItemsClick(sender)
            4 -> onRemoveItemsClick(sender)
            5 -> onWaistBannerTrackClick(sender)
            else -> super.onDebouncedClick(sender)
        }
    }
}
