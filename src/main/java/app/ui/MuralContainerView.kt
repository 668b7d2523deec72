/*
 * Card container view that sets its own layout params, inflates the layout picked for its id by
 * MuralStrategyRegistry.showStrategy through a themed inflater, and on click forwards the pop-card
 * protocol id to the component callback. Status callbacks from MuralStatusListener are routed into
 * the inner view's status handling.
 */
package app.ui

import X._151y
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap

/**
 * 卡片视图容器
 */
class MuralContainerView(
    context: Context,
    id: String,
    componentCache: HashMap<String, Any>
) : MuralInnerView<PopCardData, PopCardData.Id>(context = context, componentCache = componentCache), MuralStatusListener {

    init {
        // 配置视图布局参数
        val params = _151y(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewSetupHelper.setup(this)
        layoutParams = params

        // 根据策略获取布局资源并绑定
        MuralStrategyRegistry.showStrategy(id)?.also { layoutId ->
            val styledContext = ContextThemeWrapper(context, R.style.aax)
            // Inflation happens only when a strategy with stage bit 1 exists for the id; otherwise
            // the view has no children.
            ViewUtils.inflate(layoutId, ViewUtils.layoutInflater(context).cloneInContext(styledContext), this)
        }

        // 设置点击事件
        ViewUtils.onClick({
            (protocol as? MuralPopCardProtocol)?.also { protocol ->
                component.callback?.onAction(protocol.id)
                // Runs only when protocol is a MuralPopCardProtocol, after the component callback
                // has been given the protocol id.
                viewStatusManager.layer.forceVisible()
            }
        }, this)
    }

    override fun onStatusDelayed(duration: Long) {
        // 以当前状态延迟更新
        updateStatusDelayed(status, duration)
    }

    override fun onStatusChanged(status: Int) {
        onStateChanged(status)
    }

    override fun updateStatusReset() {
        // 状态为 4 时切换到状态 8
        if (status == ViewStatus(4)) {
            // Only status 4 moves to 8; any other status is left unchanged.
            viewStatusManager.transition(status, ViewStatus(8))
        }
    }
}
