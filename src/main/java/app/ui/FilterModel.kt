package app.ui

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeFilterModel

/** 客户端内部封装的通知过滤数据 */
internal data class FilterModel(
    val filterTypes: List<Int>,
    val filterSettings: List<NoticeFilterModel>?,
)
