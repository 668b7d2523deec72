/*
 * Value pairing a notice disable-action info with a boolean disable flag.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo

data class DisableInfoWrapper(val disableActionInfo: NoticeDisableActionInfo, val disable: Boolean)
