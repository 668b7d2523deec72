/*
 * UI model carrying the optional scenario and tab model plus a first-enter read time.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel

data class FollowerResultWidgetModel(
    val scenario: Int? = null,
    val tabModel: NoticeTabModel? = null,
    val readTimeForFirstEnter: Long = 0L
) : UiModel
