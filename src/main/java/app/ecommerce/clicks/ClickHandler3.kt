package app.ecommerce.clicks

import app.ui.AbilityResolver
import app.ui.BaseClickListener
import app.ui.FragmentFinder
import app.ui.MediaSelectCell
import app.ui.PhotoSearchEventSender
import app.ui.ResourceUtils5
import app.ui.SearchToolBar
import app.ui.TemplateSelectCell
import app.ui.ToastBuilder3
import app.ui.ViewHelper
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.IEcPermissionAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.PermissionGuideAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardImagesFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardTemplateFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.FlashDealTemplateEditAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.FlashDealTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist.BaseTemplateCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS264S0000000_28

/**
 * 根据 [type] 分发点击事件，[target] 为该类型所需的对象。
 */
open class ClickHandler3(@JvmField var target: Any?, @JvmField val type: Int) : BaseClickListener(700L) {

    fun View?.photo_search_click_v() {
        if (this == null) return
        PhotoSearchEventSender.sendEvent("rd_photo_search_button_click", null, AFwS264S0000000_28.`get$arr$`(60))

        AbilityResolver.getAbility(AbilityResolver.getScope(target as PermissionGuideAssem), IEcPermissionAbility::class.java, null)?.requestPermission()
    }

    fun View?.f_billboard_images_content_close_v() {
        if (this == null) return
        (target as BillboardImagesFragment).globalViewModel2.refreshData()
        val frameView = (target as BillboardImagesFragment).frameView ?: (target as BillboardImagesFragment).view?.findViewById<FrameLayout>(R.id.hlz).apply { (target as BillboardImagesFragment).frameView = this } ?: return
        ViewHelper.dismiss(frameView)
    }

    fun View?.f_billboard_template_content_close_v() {
        if (this == null) return
        (target as BillboardTemplateFragment).globalViewModel2.refreshData()
        val frameView = (target as BillboardTemplateFragment).frameView ?: (target as BillboardTemplateFragment).view?.findViewById<FrameLayout>(R.id.hlz).apply { (target as BillboardTemplateFragment).frameView = this } ?: return
        ViewHelper.dismiss(frameView)
    }

    fun View?.flash_deal_edit_cat_btn_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.flash_deal_edit_cat_layout_v() {
        if (this == null) return
        ToastBuilder3((target as FlashDealTemplateEditAssem).hostContext)
            .apply {
                setText(ResourceUtils5.getStringRes(R.string.hn1))
                show()
            }
    }

    fun View?.flash_deal_edit_product_layout_v() {
        if (this == null) return
        ToastBuilder3((target as FlashDealTemplateEditAssem).hostContext)
            .apply {
                setText(ResourceUtils5.getStringRes(R.string.hn1))
                show()
            }
    }

    fun View?.bottom_edit_cat_tv_v() {
        if (this == null) return
        ToastBuilder3((target as TemplateEditBottomAreaAssem).hostContext)
            .apply {
                setText(ResourceUtils5.getStringRes(R.string.hq2))
                show()
            }
    }

    fun View?.template_edit_finish_btn_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.template_edit_capital_tv_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.template_edit_capital_btn_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.template_edit_cat_tv_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.template_edit_cat_btn_v() {
        if (this != null) (target as Function1<View, *>).invoke(this)
    }

    fun View?.base_cell_delete_v() {
        if (this == null) return
        ToastBuilder3((target as BaseTemplateCell).itemView)
            .apply {
                setText(ResourceUtils5.getStringRes(R.string.hq2))
                show()
            }
    }

    fun View?.cell_template_select_iv_v() {
        if (this == null) return
        (target as TemplateSelectCell).let { component ->
            component.callback.invoke()
        }
    }

    fun View?.cell_permission_confirm_v() {
        if (this == null) return
        System.currentTimeMillis().let { timestamp ->
            (target as MediaSelectCell).let { component ->
                component.mediaModel?.let { model ->
                    component.submitAction.invoke(model, component.extra, null, timestamp)
                }
            }
        }
    }

    fun View?.cell_template_using_v() {
        if (this == null) return
        val fragment = FragmentFinder.find(this) ?: return

        if ((target as FlashDealTemplateItem).isUsing) {
            ToastBuilder3(fragment).apply {
                setText(ResourceUtils5.getStringRes(R.string.hn3))
                show()
            }
        } else {
            ToastBuilder3(fragment).apply {
                setText(ResourceUtils5.getStringRes(R.string.hn4))
                show()
            }
        }
    }

    fun View?.photo_search_card_click_v() {
        if (this == null) return
        PhotoSearchEventSender.sendEvent("rd_photo_search_button_click", null, AFwS264S0000000_28.`get$arr$`(417))
        AbilityResolver.getAbility(AbilityResolver.getScope(target as PermissionGuideAssem), IEcPermissionAbility::class.java, null)?.requestPermission()
    }

    fun View?.photo_search_hint_click_v() {
        if (this == null) return
        PhotoSearchEventSender.sendEvent("rd_photo_search_button_click", null, AFwS264S0000000_28.`get$arr$`(418))
        AbilityResolver.getAbility(AbilityResolver.getScope(target as PermissionGuideAssem), IEcPermissionAbility::class.java, null)?.requestPermission()
    }

    fun View?.f_ec_search_tool_bar_clear_v() {
        if (this != null) (target as SearchToolBar).getEtInputFromXml().setText("")
    }

    final override fun onThrottledClick(view: View?) {
        when (type) {
            0 -> view.photo_search_click_v()
            1 -> view.f_billboard_images_content_close_v()
            2 -> view.f_billboard_template_content_close_v()
            3 -> view.flash_deal_edit_cat_btn_v()
            4 -> view.flash_deal_edit_cat_layout_v()
            5 -> view.flash_deal_edit_product_layout_v()
            6 -> view.bottom_edit_cat_tv_v()
            7 -> view.template_edit_finish_btn_v()
            8 -> view.template_edit_capital_tv_v()
            9 -> view.template_edit_capital_btn_v()
            10 -> view.template_edit_cat_tv_v()
            11 -> view.template_edit_cat_btn_v()
            12 -> view.base_cell_delete_v()
            13 -> view.cell_template_select_iv_v()
            14 -> view.cell_permission_confirm_v()
            15 -> view.cell_template_using_v()
            16 -> view.photo_search_card_click_v()
            17 -> view.photo_search_hint_click_v()
            18 -> view.f_ec_search_tool_bar_clear_v()
            else -> super.onThrottledClick(view)
        }
    }
}
