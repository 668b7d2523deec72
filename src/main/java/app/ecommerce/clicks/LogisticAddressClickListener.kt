package app.ecommerce.clicks

import android.view.View
import app.ui.ActionParams2
import app.ui.LaneParamsProvider
import app.ui.ThrottledClickListener
import app.ui.ViewEventBinder3
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectaddress.USLogisticSelectAddressItemVH
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS27S0310000_5

/**
 * 物流地址选择点击监听器，按 [actionIndex] 分发：
 * 0 - 地址项点击
 * 1 - 当前选择地址项的点击
 */
open class LogisticAddressClickListener(
    @JvmField var host: USLogisticSelectAddressItemVH,
    @JvmField var selected: Boolean,
    @JvmField var address: Address,
    @JvmField var reachableAddress: ReachableAddress,
    @JvmField val actionIndex: Int,
) : ThrottledClickListener(700L) {

    final override fun onThrottledClick(v: View?) {
        when (actionIndex) {
            0 -> onAddressClick(this, v)
            1 -> onSelectedAddressClick(this, v)
            else -> super.onThrottledClick(v)
        }
    }

    companion object {
        /**
         * 地址项点击
         *
         * 1. 绑定点击事件
         * 2. 交给 viewModel 处理该地址
         */
        @JvmStatic
        fun onAddressClick(listener: LogisticAddressClickListener, v: View?) {
            if (v == null) return
            val list = listener.host
            ViewEventBinder3.bindEvent(
                list.itemView,
                ActionParams2(),
                AwS27S0310000_5(
                    list,
                    listener.selected,
                    listener.address,
                    AFwS225S0000000_5.`get$arr$`(315),
                    1,
                )
            )

            val viewModel = list.viewModelLazy.value
                as AddressSelectViewModel
            viewModel.editAddress(
                v.context,
                LaneParamsProvider.from(list.itemView),
                listener.reachableAddress.address,
            )
        }

        /**
         * 当前选择地址项的点击
         *
         * 1. 绑定点击事件
         * 2. 若 selected → 选中 reachableAddress
         */
        @JvmStatic
        fun onSelectedAddressClick(listener: LogisticAddressClickListener, v: View?) {
            if (v == null) return
            val list = listener.host
            ViewEventBinder3.bindEvent(
                list.itemView,
                ActionParams2(),
                AwS27S0310000_5(
                    list,
                    listener.selected,
                    listener.address,
                    null,
                    1,
                )
            )
            if (listener.selected) {
                val viewModel = list.viewModelLazy.value
                    as AddressSelectViewModel
                viewModel.selectAddress(listener.reachableAddress)
            }
        }
    }
}
