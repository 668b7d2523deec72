/*
 * Fills in a guide card: it loads the guide user's avatar into R.id.q7n and attaches click
 * listeners to R.id.j0o and R.id.q7n. bindView and setGuideInfo have to run before bindContent,
 * because bindContent reads the stored view and guideInfo and skips each step whose input is null.
 * The listeners come from lazy holders, so each one is built on first use and then reused. refresh
 * and onDetach do nothing.
 */
package app.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixVoiceChatAvatarSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * 申请连麦引导 UI 绑定器，负责头像加载和点击事件的初始化。
 *
 * @param element 无嘉宾布局元素，作为生命周期宿主
 * @param channel 数据通道
 */
class ApplyGuideViewBinder(element: VoiceNoGuestBizViewElement, val channel: DataChannel) : GuidePresenter2 {

    val element: LifecycleOwner = element

    var view: LayoutBizViewElement? = null

    var guideInfo: GuidenceInfo? = null

    /**
     * Read through value in bindContent and attached as the click listener of R.id.j0o.
     */
    val closeListener = linkLazy(AwS540S0100000_13(this, 1074))

    /**
     * Read the same way and attached as the click listener of the avatar view R.id.q7n.
     */
    val avatarListener = linkLazy(AwS540S0100000_13(this, 1073))

    /**
     * 绑定底层 View 元素
     */
    override fun bindView(layoutBizViewElement: LayoutBizViewElement) {
        view = layoutBizViewElement
    }

    override fun setGuideInfo(info: GuidenceInfo) {
        guideInfo = info
    }

    /**
     * 绑定引导内容，加载头像并设置点击事件。
     *
     * j0o 视图的最大宽度约束为根视图宽度的 80%。
     */
    override fun bindContent(function0: Function0<Unit>, function1: Function1<View, Unit>) {
        // Only the avatar step needs a user with an avatarThumb; the click wiring below runs even
        // without one.
        val avatarThumb: ImageModel? = guideInfo?.user?.avatarThumb
        if (avatarThumb != null) {
            view?.findViewById<AvatarView6>(R.id.q7n)?.let { con ->
                val loadAvatar = AwS407S0200000_13(avatarThumb, con, 115)
                // With the setting on, the load waits for a layout pass if the view has not been
                // laid out or has a layout pending, just as in ApplyGuideUi.updateEmptyViewUi.
                if (BugFixVoiceChatAvatarSetting.enable()) {
                    // 未完成布局时等布局后再加载头像
                    if (con.isLaidOut && !con.isLayoutRequested) {
                        loadAvatar.invoke()
                    } else {
                        con.addOnLayoutChangeListener(OnLayoutInvokeListener(loadAvatar, 12))
                    }
                } else {
                    loadAvatar.invoke()
                }
            }
        }
        view?.let { root ->
            val close = root.findViewById<View>(R.id.j0o)
            if (close != null) {
                ViewSetterProxy.setClickListener(closeListener.value as View.OnClickListener, close)
                // The cap is 80 percent of the root width, so a 1000 px root gives 800. Before the
                // root is laid out its width is 0, and so the cap is 0.
                val height = root.getWidth() * 0.8f
                val layoutParams = close.getLayoutParams()
                // Only ConstraintLayoutParams carry matchConstraintMaxWidth, so under any other
                // parent the view gets no width cap.
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.matchConstraintMaxWidth = height.toInt()
                    ViewSetterProxy.updateLayoutParams(close, layoutParams)
                }
            }
            root.findViewById<View>(R.id.q7n)?.let {
                ViewSetterProxy.setClickListener(avatarListener.value as View.OnClickListener, it)
            }
        }
    }

    /**
     * Does nothing.
     */
    override fun refresh(function0: Function0<Unit>, function1: Function1<View, Unit>, firstFlag: Boolean, secondFlag: Boolean) {
    }

    override fun onDetach() {
    }
}
