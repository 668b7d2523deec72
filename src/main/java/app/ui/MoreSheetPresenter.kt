/*
 * Sets up the More sheet panel once its root view exists. It chooses backgrounds and header sizing
 * by live_host mode, adds an interaction fragment when allowed, fills the basic and setting popup
 * lists, and builds a description with a clickable tail. bindChannel should run before bindViews,
 * which reads the stored dataChannel for the toolbar widget and both popup holders. The presenter
 * joins the sheet's touch handlers and leaves them on the next dispatched touch.
 */
package app.ui

import app.runnable.LayoutRunnable

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.livesdk.dataChannel.CppSeeDetailsClickEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * More Sheet 面板的视图绑定：互动功能入口、工具栏弹窗容器、描述文案及触摸回调。
 */
class MoreSheetPresenter(
    val basicItems: List<ToolbarItem>,
    val settingItems: List<ToolbarItem>,
    val panelInfo: MorePanelInfo,
    val fragment: Fragment?,
    val onDismiss: () -> Unit,
) : TouchHandler {

    var sheetView: MoreSheetView? = null
    var entranceContainer: FrameLayout? = null
    var basicPopupContainer: LinearLayout? = null
    var settingPopupContainer: LinearLayout? = null
    var headerView: CountDownTipView? = null
    var descriptionText: TitleTextView? = null
    var touchOverlay: View? = null
    var touchHandled: Boolean = false
    var dataChannel: DataChannel? = null

    /** 绑定数据通道并订阅面板相关事件 */
    fun bindChannel(dataChannel: DataChannel?) {
        this.dataChannel = dataChannel
        // With a null channel nothing is registered. Otherwise each XF2 call pairs the fragment
        // and an event class with a lambda, and both events end in the same onDismiss callback.
        dataChannel?.run {
            XF2(fragment, DismissToolbarPopEvent::class.java) { onDismiss.invoke() }
            XF2(fragment, CppSeeDetailsClickEvent::class.java) { onDismiss.invoke() }
        }
    }

    /** 绑定视图：初始化各容器、互动功能入口、工具栏弹窗、描述文案和触摸回调 */
    fun bindViews(rootView: View) {
        sheetView = rootView.findViewById(R.id.o16)

        // 非 live_host 模式下根据设备类型设置不同背景
        if (!LiveHostSettingsUIConfig.enable()) {
            val hostPad = ServiceLocator.getService(IHostPad::class.java)
            // The background depends only on Hj2(): true selects e_s and false selects e_q. In
            // live_host mode neither is applied.
            if (hostPad.Hj2()) {
                sheetView?.setBackgroundResource(R.drawable.e_s)
            } else {
                sheetView?.setBackgroundResource(R.drawable.e_q)
            }
        }

        entranceContainer = rootView.findViewById(R.id.i4p)
        basicPopupContainer = rootView.findViewById(R.id.bk9)
        settingPopupContainer = rootView.findViewById(R.id.u8p)

        headerView = rootView.findViewById(R.id.te4)
        // live_host 模式下 header 高度撑满
        if (LiveHostSettingsUIConfig.enable()) {
            headerView?.apply {
                // Reassigning layoutParams after changing the height makes the view request a
                // layout; changing the field alone would not.
                val layoutParams = this.layoutParams
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
        }

        descriptionText = rootView.findViewById(R.id.sjg)

        val toolbarWidget = ServiceLocator.getService(IToolbarService::class.java)
            .createToolbarWidget(dataChannel)
        Logger.log(
            "KReddot",
            "${toolbarWidget != null && toolbarWidget.isFeatureSupported(ToolbarItem.INTERACTION_FEATURES)}" +
                " || ${hasMonetizationPermission()}",
        )

        // 工具栏支持互动功能，或满足另一条件时，显示互动功能入口
        val reddotCheck = ServiceLocator.getService(IToolbarService::class.java)
            .createToolbarWidget(dataChannel)
        // Either a toolbar widget supporting INTERACTION_FEATURES or monetization permission shows
        // the entrance. The widget here is built separately from the one used in the log line.
        // When this.fragment is null, the container is still shown but gets no fragment.
        if ((reddotCheck != null && reddotCheck.isFeatureSupported(ToolbarItem.INTERACTION_FEATURES)) ||
            hasMonetizationPermission()
        ) {
            // 显示互动功能入口
            entranceContainer.setVisible()
            val service = ServiceLocator.getService(IRoomFunctionService::class.java)
            val bundle = Bundle().apply { putBoolean("collapsable", true) }
            logEntrance("entrance", "more_top", bundle)
            // The created fragment goes into the i4p container, the same id as entranceContainer,
            // and then LJIIJ is called on the transaction.
            service.createInteractionFragment(bundle)?.let { fragment ->
                this@MoreSheetPresenter.fragment?.childFragmentManager
                    ?.beginTransaction()
                    ?.let { transaction ->
                        transaction.LIZIZ(R.id.i4p, fragment)
                        transaction.LJIIJ()
                    }
            }
        }

        // 构建工具栏弹窗
        val iconContainerConfig = if (LiveHostSettingsUIConfig.enable())
            ContainerConfig.ICON_TITLE_HORIZONTAL_ARROW_OPT_LIVE_HOST
        else ContainerConfig.ICON_TITLE_HORIZONTAL_ARROW_OPT

        // A null container here returns from bindViews. That skips the setting popup, the
        // description text and the touch registration.
        ToolbarSide.POPUP_BASIC.createHolder(
            dataChannel,
            basicPopupContainer ?: return,
            basicItems,
            iconContainerConfig,
        )

        ToolbarSide.POPUP_SETTING.createHolder(
            dataChannel,
            settingPopupContainer ?: return,
            settingItems,
            iconContainerConfig,
        )

        // 描述文案：前半段为普通文字，后半段为可点击的链接
        descriptionText?.let { textView ->
            val context: Context? = fragment?.context
            val text = getStringResource(R.string.wzf) ?: ""
            val linkText = " ${getStringResource(R.string.nr4)}"
            // Example: a 10-character text and a 5-character link string give 16 characters,
            // because the link gets a leading space. The plain range is then 0..10 and the link
            // range 10..16.
            val spannable = SpannableString(text + linkText)
            // Both font spans differ only in the last argument: 400 for the plain part, 500 for
            // the link. The colour span then covers the whole string, and a failing setSpan is
            // swallowed so the text is still set.
            applyFontSpan(context, spannable, 0, text.length, 17, 6, 400)
            applyFontSpan(context, spannable, text.length, spannable.length, 17, 6, 500)
            val colorSpan = ForegroundColorSpan(resolveThemeColor(R.attr.eps, context))
            val length = spannable.length
            try {
                spannable.setSpan(colorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // setSpan 失败时忽略
            }
            val clickSpan = LinkClickSpan(context, this, 1)
            val linkStart = text.length
            val linkEnd = spannable.length
            try {
                spannable.setSpan(clickSpan, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
                // setSpan 失败时忽略
            }
            textView.text = spannable
            // LinkMovementMethod lets the click span receive taps. A highlight colour of 0 is
            // fully transparent, so a tapped link shows no highlight.
            textView.linksClickable = true
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = 0
        }

        // 注册触摸回调，并在 rootView 布局完成后执行后续处理
        if (isNotNullOrEmpty(panelInfo.cellName)) {
            // The touch callback is added only when panelInfo.cellName is non-empty.
            sheetView?.touchHandlers?.add(this)

            HandlerHook.viewPost(rootView, LayoutRunnable(this, 0))
        }
    }

    /**
     * 按下时（且尚未处理过触摸）将 touchOverlay 背景置为透明，随后移除自身的触摸回调。
     */
    override fun dispatchTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN && !touchHandled) {
            touchOverlay?.setBackgroundColor(Color.TRANSPARENT)
        }
        // Removal runs on every dispatched event, so after the first one the presenter is out of
        // the list. If that first event is not ACTION_DOWN, the overlay is left as it was.
        sheetView?.touchHandlers?.remove(this)
    }

    companion object {
        /** 在 LinearLayout 中按 tag 查找子视图 */
        @JvmStatic
        fun findChildByTag(container: LinearLayout?, tag: String): View? {
            // Children are compared by tag.toString(), so a child without a tag compares as the
            // text "null". The first match in child order wins.
            if (container == null) return null
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                Logger.log("MoreSheet", "childTag = ${child.tag}")
                if (child.tag.toString() == tag) {
                    return child
                }
            }
            return null
        }
    }
}
