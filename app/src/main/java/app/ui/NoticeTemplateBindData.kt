/*
 * Bundles a notice with its client order, timeline type, optional tab name, entry source and
 * aggregate-page flag as one value.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

data class NoticeTemplateBindData(
    val notice: MusNotice,
    val clientOrder: Int,
    val timelineType: String,
    val tabName: String?,
    val enterFrom: String,
    val isAggregatePage: Boolean
)
