package app.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.runnable.ResetClickRunnable
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabDataCacheConfigSettingV2
import com.bytedance.hox.Hox
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 * 直播click listener
 */
abstract class LiveEnterClickListener : View.OnClickListener {
    val handlerLazy: Lazy2<Handler> = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(360))
    var canClick: Boolean = true
    val clickRunnable: ResetClickRunnable = ResetClickRunnable(this, 221)
    val delayMillis: Long = 1000L

    final override fun onClick(view: View) {
        if (!canClick) return

        canClick = false
        val handler: Handler = handlerLazy.value

        ViewUtils5.postDelayed(delayMillis, handler, clickRunnable)
        val context = (this as LiveTabEnterClickListener).itemHolder.context
        requireNotNull(context) { "context is null!" }
        val activity = requireNotNull(ContextUtils.findActivity(context)) { "Required value was null." }
        if (!TextUtils.equals("Live", MainTabHelper.of(activity).getCurrentTabName())) {
            val fragmentActivity = requireNotNull(ContextUtils.findActivity(context)) { "Required value was null." }
            val fragment = Hox.obtainHox(fragmentActivity).findFragment("Live")
            val hoxActivity = requireNotNull(ContextUtils.findActivity(context)) { "Required value was null." }
            val hox = Hox.obtainHox(hoxActivity)
            val bundle = Bundle()
            ViewUtils5.putStringToBundle("fromStart", "MainPage", bundle)
            if (fragment == null) {
                bundle.putBoolean("init", true)
            }
            ViewUtils5.putStringToBundle("enter_method", "click_bottom", bundle)
            hox.switchTab(bundle, "Live", false)
        } else {
            val optBottomIcon = BottomLiveTabDataCacheConfigSettingV2.getValue().optBottomIcon
            if (!optBottomIcon) {
                val tabRefresher = MainPageProvider.instance.getMainPage(activity).getTabRefresher()
                if (tabRefresher != null) {
                    tabRefresher.refreshTab("Live")
                }
            }
            EventBusWrapper.post(SelfPostingEvent())
        }
    }
}
