/*
 * Loads a banner's mask card and reports how long the load took. It then places the banner's view
 * in a container, reports that the view was shown and calls the banner's event tracker.
 * attachModel always adds a new view. bindModel updates the first child in place when that child
 * is Bindable and its class equals the banner's bound view class; otherwise it clears the
 * container and adds a fresh view. Both methods return before loading or reporting anything when
 * the container is not a ViewGroup.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

internal object BannerExposureHelper {

    // 创建 View 并 attach 到容器
    fun attachModel(l: BannerResult<*>, container: View) {
        if (container !is ViewGroup) return

        val t1 = System.currentTimeMillis()
        val maskCard = l.getCardData().getMaskCard()
        // The duration covers only the getMaskCard call, in wall-clock milliseconds.
        val loadDuration = System.currentTimeMillis() - t1

        val loadParams = TucEventReporter.buildBaseParams(l)
        loadParams["duration"] = loadDuration.toString()
        TucEventReporter.eventInvoker("tuc_loader_finish_load_model", loadParams)

        val view = l.createView(l, maskCard)
        // A createView result that is not a View is passed on as null.
        container.addView(view as? View)
        TucEventReporter.eventInvoker("tuc_view_show", TucEventReporter.buildBaseParams(l))
        l.getEventTracker()?.track()
    }

    // 尝试复用同类型 View，类型不匹配时重建
    fun bindModel(l: BannerResult<*>, container: View, layoutParams: ViewGroup.LayoutParams?): Boolean {
        if (container !is ViewGroup) return false

        val t1 = System.currentTimeMillis()
        val maskCard = l.getCardData().getMaskCard()
        val loadDuration = System.currentTimeMillis() - t1

        val loadParams = TucEventReporter.buildBaseParams(l)
        loadParams["duration"] = loadDuration.toString()
        TucEventReporter.eventInvoker("tuc_loader_finish_load_model", loadParams)

        // Only child 0 is checked; an empty container yields null, which fails the Bindable test
        // and leads to a new view.
        val existingChild = container.getChildAt(0)
        val needUpdate = existingChild is Bindable<*> &&
            l.getBoundViewClass() == existingChild.javaClass

        if (needUpdate) {
            val t2 = System.currentTimeMillis()
            if (existingChild is Bindable<*>) {
                @Suppress("UNCHECKED_CAST")
                (existingChild as Bindable<BaseLoader>).update(l, maskCard)
            }
            val updateDuration = System.currentTimeMillis() - t2
            // 仅拼接调试信息，不输出
            "updateTime: $updateDuration"
        } else {
            val t2 = System.currentTimeMillis()
            container.clearChildViews()
            val view = l.createView(l, maskCard) as? View

            if (layoutParams != null) {
                container.addView(view, layoutParams)
            } else {
                container.addView(view)
            }

            val createDuration = System.currentTimeMillis() - t2
            // 仅拼接调试信息，不输出
            "createTime: $createDuration"
        }

        TucEventReporter.eventInvoker("tuc_view_show", TucEventReporter.buildBaseParams(l))
        l.getEventTracker()?.track()
        // The result is true for every ViewGroup container, whichever branch ran; false comes only
        // from the early return.
        return true
    }
}
