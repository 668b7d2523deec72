/*
 * Logs a click on a pause-panel function. The clicked item is bound to the view and its
 * isPausedByUser result is copied onto the component. One event is then built with video, author,
 * shown-list and click fields. The component supplies the current key, the more-view tag list and
 * the video data; the clicked item supplies its click name and extras.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.feed.platform.panel.pause.PausePanelComponent
import com.ss.android.ugc.tiktok.lite.R

class PausePanelClickListener(val component: PausePanelComponent) : ViewBinder4 {
    override fun onBindView(view: View, sc: IndexedItem3) {
        sc.bindView(view, component.titleInfo.currentKey())
        val pausedByUser = sc.isPausedByUser()
        component.pausedByUser = pausedByUser
        component.trackClick("click_item")
        val extraParams = sc.extras(component.titleInfo.currentKey())
        val moreView = component.getMoreView()
        // The shown functions are read from a view tag. When the tag is absent or not a List,
        // function_show is null and the counts below use their fallbacks.
        val tag = moreView?.getTag(R.id.eb4)
        val tagList = tag as? List<Any?>
        val tagsList = EventParams3().apply {
            putSanitized("enter_from", component.eventType)
            putSanitized("group_id", component.getAweme()?.aid)
            putSanitized("author_id", component.getAweme()?.author?.uid)
            putSanitized("author_country", component.getAweme()?.author?.region)
            putSanitized("function_show",
                if (tagList != null) ListUtils10.joinToString(
                    tagList, ",", "{", "}", DispatchLambda21(tagList, 252), 24
                ) else null
            )
            putSanitized("function_click", sc.clickName())
        }
        val functionNum = tagList?.size ?: 1
        tagsList.putInt(functionNum, "function_num")
        // indexOf gives -1 when the item is absent, so position is 0 then. With no list at all,
        // position is 1. An item at index 2 gets 3.
        val position = (tagList?.indexOf(sc) ?: 0) + 1
        tagsList.putInt(position, "position")
        // Extras from the clicked item are added after the fixed fields, just before the event is
        // sent.
        if (extraParams != null) {
            tagsList.putAllMap(extraParams)
        }
        EventLogger13.trackEventAll("click_pause_panel_function", tagsList.params)
    }
}
