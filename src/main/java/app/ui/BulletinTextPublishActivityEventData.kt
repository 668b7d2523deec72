/*
 * Pairs an optional activity event id with an optional bulletin style, both null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct

internal data class BulletinTextPublishActivityEventData(
    val activityEventId: String? = null,
    val styleStruct: BulletinStyleStruct? = null,
)
