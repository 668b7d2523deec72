/*
 * Arguments for launching the school flow; only landing page and entry source are required, and
 * the rest default to false or null.
 */
package app.ui

import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct

data class EnterSchoolParam(
    val landingPage: EntryPoint,
    val enterFrom: AddSchoolEnterFrom,
    val skipFindSchoolFriendsPage: Boolean = false, // 是否直接跳转到查找同校好友页
    val landingFindFriendsTab: SourceType? = null,
    val insertAwemeId: String? = null,
    val schoolMutualStruct: SchoolMutualStruct? = null,
)
