/*
 * Decides whether a video shows the new activity top bar or falls back to an older presenter, then
 * builds the view and reports events. isAwemeEligible sets resultCode, topBarComponent and
 * showResult. createDiggView and onShow read showResult to take the new path (true), the fallback
 * (false) or neither (null). createDiggView runs the check itself if it has not run yet.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.component.CommonTopBarView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent

class CommentTopBarPresenter : PostModeAwemeViewProvider {
    var resultCode: Int? = null
    var showResult: Boolean? = null
    var topBarComponent: CommentTopBarComponent? = null
    var enterFrom: String? = null
    /**
     * Created only when a fallback path first touches it.
     */
    val oldPresenter: Lazy<CommentTopBarPresenter2> = lazy { CommentTopBarPresenter2() }

    override fun onShow(aweme: Aweme?) {
        if (showResult == true) {
            // A bizId that is not numeric is reported as null.
            CommentTopBarEventReporter.reportTopBarEvent(ShowEventType.SHOW, topBarComponent?.bizId?.toLongOrNull(), aweme, enterFrom)
            topBarComponent?.let { CommentTopBarEventReporter.reportComponent(it, enterFrom, aweme, null) }
        } else if (showResult == false) {
            oldPresenter.value.reportShow(null, aweme)
        }
    }

    /**
     * Only ACTIVITY components are evaluated, and each loop pass overwrites resultCode and
     * topBarComponent, so the last one decides. On code 0 the component is unbound and its
     * container cleared before reuse. Otherwise the older presenter decides, and showResult stays
     * as it was when that presenter also declines.
     */
    override fun isAwemeEligible(aweme: Aweme?): Boolean {
        val components = CommentTopBarManager.getComponents(aweme)
        if (components != null) {
            val filteredComponents = components.filter { 
                component -> component.bizType == BizTypeCode.ACTIVITY.value 
            }
            val iterator = filteredComponents.iterator()
            while (iterator.hasNext()) {
                val component = iterator.next()
                resultCode = CommentTopBarManager.evaluateForSource(null, aweme, null, component, false)
                topBarComponent = component
            }
        }

        val code = resultCode
        if (code != null && code == 0) {
            showResult = true
            val component = topBarComponent
            if (component != null) {
                TopBarBinder.unbind(component)
                component.container = null
            }
            return true
        } else {
            if (oldPresenter.value.isAwemeEligible(aweme) == true) {
                showResult = false
                return true
            }
            return false
        }
    }

    override fun createDiggView(context: Context?, aweme: Aweme?, enterFrom: String?, pageType: String?): View? {
        this.enterFrom = enterFrom
        if (showResult == null) {
            isAwemeEligible(aweme)
        }
        if (showResult == true) {
            val component = topBarComponent
            if (component != null) {
                val view = CommonTopBarView(context)
                view.bind(component, true, CommentTopBarClickAction(this, context, component, enterFrom, aweme))
                CommentTopBarRegistry.registerComponent(component)
                CommentTopBarEventReporter.reportTopBarResult(true, null, null, component, enterFrom, aweme)
                return view
            }
        } else if (showResult == false) {
            val diggView = oldPresenter.value.createDiggView(context, aweme, enterFrom, pageType)
            if (diggView != null) {
                val code = resultCode
                // Reports fallback use with the new path's code, or USE_OLD_COMPONENT when no code
                // was computed.
                CommentTopBarEventReporter.reportTopBarResult(false, code ?: CommentTopBarResultCode.USE_OLD_COMPONENT.value, "comment_activity", topBarComponent, enterFrom, aweme)
            }
            return diggView
        }
        return null
    }
}
