/*
 * Immutable UI state for one campus flow run: first page, flow, entry source, optional starting
 * tab and post id.
 */
package app.ui

import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct

data class CampusFlowData(
    val initialPage: CampusPage,
    val flow: CampusFlow,
    val enterFrom: AddSchoolEnterFrom,
    val skipFindSchoolFriendsPage: Boolean, // 是否直接跳转到查找同校好友页
    val initialTab: ContentKind?,
    val insertAwemeId: String?,
    val schoolMutualStruct: SchoolMutualStruct?,
) : UiState
