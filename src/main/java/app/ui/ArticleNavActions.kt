/*
 * Builds the three entries for the article nav bar menu. Each method creates an ActionItem6, sets
 * an icon and a title resource, and passes clicks to the caller's callback. The caller therefore
 * decides what copying, opening in a browser or refreshing actually does.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 导航栏按钮构建
 */
object ArticleNavActions {

    fun createLinkAction(onCopyLink: () -> Unit): ActionItem6 {
        val action = ActionItem6()
        action.setIconRes(R.raw.icon_link)
        action.setTitleRes(R.string.sa3)
        action.setAction { onCopyLink() }
        return action
    }

    fun createCompassAction(onOpenInBrowser: () -> Unit): ActionItem6 {
        val action = ActionItem6()
        action.setIconRes(R.raw.icon_compass)
        action.setTitleRes(R.string.m1z)
        action.setAction { onOpenInBrowser() }
        return action
    }

    fun createRefreshAction(onRefresh: () -> Unit): ActionItem6 {
        val action = ActionItem6()
        action.setIconRes(R.raw.icon_arrow_clockwise)
        action.setTitleRes(R.string.qxx)
        action.setAction { onRefresh() }
        return action
    }
}
