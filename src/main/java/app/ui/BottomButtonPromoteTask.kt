/*
 * Decides whether the bottom promote button is shown for a feed item. bind casts its argument to
 * VideoItemParams and takes the first button with the promote component key. The pluggable promote
 * service then judges the item, event type and that button's customizedInfo.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 投流直达按钮的bindable
 *
 */
class BottomButtonPromoteTask(
    override val lifecycle: Lifecycle
) : BaseBindable("bottom_button_promote_bottom_button") {
    override fun bind(arg: Any?) {
        // 判断是否允许展示投流直达按钮
        val params = arg as VideoItemParams?
        val promoteButton = params?.aweme?.standardComponentInfo?.buttonContainer?.buttons?.firstOrNull {
            it.key?.componentKey == "bottom_button_promote_bottom_button"
        }
        // A missing service or a null answer counts as not allowed, since only an exact true
        // passes.
        val allow = pluggableSpi(ICommercePromoteService::class.java)?.checkPromoteAllowed(
            params?.aweme, params?.mEventType, promoteButton?.customizedInfo
        ) == true
        // 赋值展示 or 隐藏
        updateVisibility(allow)
    }
}
