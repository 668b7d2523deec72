/*
 * Contract shared by the banner views. bindBanner fills a view from a
 * TopRightBannerContainerComponent and reports whether it can be shown, and getBannerView supplies
 * the view to display. The remaining callbacks carry close clicks, events and lifecycle notices.
 */
package app.ui

import android.view.View

import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS533S0100000_6

import webcast.data.TopRightBannerContainerComponent

interface BannerWidget {
    /**
     * 绑定 banner 数据
     * @return 是否绑定成功
     */
    fun bindBanner(
        dataChannel: DataChannel,
        bannerWidget: PreviewBannerWidget,
        data: TopRightBannerContainerComponent,
    ): Boolean

    fun bindAction(bannerView: View, bannerInfoViewCallback: AwS533S0100000_6)

    /**
     * 获取 banner 的 View
     */
    fun getBannerView(): View?

    /**
     * 设置关闭按钮点击监听
     */
    fun setOnCloseClickListener(listener: View.OnClickListener?)

    /** 事件通知，返回是否已处理 */
    fun onEvent(eventId: Int, data: Any): Boolean

    /**
     * Every banner view in this package implements these lifecycle hooks as no-ops.
     */
    fun onShow()

    fun onHide()

    fun onPause()

    fun onResume()

    fun onDetach()
}
