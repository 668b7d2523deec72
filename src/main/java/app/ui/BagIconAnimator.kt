package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation

/**
 * show answers through callback rather than a return value and accepts null animation; update
 * needs a non-null animation.
 */
interface BagIconAnimator {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * 开始动画
     */
    fun start()

    /**
     * 请求显示动画气泡
     * @param rawTime 时间（毫秒）
     * @param animation 动画数据
     * @param callback 请求结果回调
     */
    fun show(rawTime: Long, animation: LiveBagIconAnimation?, callback: (Boolean) -> Unit)

    /**
     * 请求隐藏动画气泡
     */
    fun hide()

    /**
     * 外部取消动画气泡
     */
    fun cancel()

    /**
     * 更新动画气泡
     * @param rawTime 时间（毫秒）
     * @param animation 动画数据
     */
    fun update(rawTime: Long, animation: LiveBagIconAnimation)

    /**
     * 是否正在显示动画气泡
     */
    fun isShowing(): Boolean

    /**
     * 销毁
     */
    fun destroy()
}
