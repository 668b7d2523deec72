/*
 * Sets up a NavActionGroup as a titled sheet with a back-arrow header action. show makes that
 * action finish the given activity, while showWithAction runs any callback.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

object DraftDialogs {
    fun show(group: NavActionGroup, title: String, activity: Activity) = showWithAction(group, title, { activity.finish() })

    fun showWithAction(group: NavActionGroup, title: String, function: () -> Unit) {
        val action = NavIconAction()
        action.reset()
        action.iconRawRes = R.raw.icon_arrow_left_ltr
        action.iconResId = R.string.b46
        action.onIconView = { function() }
        group.addHeaders(action)
        val sheetTitle = SheetTitle()
        sheetTitle.title = title
        group.sheetTitle = sheetTitle
        group.titleVisible = true
    }

}
