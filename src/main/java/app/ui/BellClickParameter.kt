/*
 * Holds the data for one bell click. PushSettingsImpl.dispatchBellClick debounces these and passes
 * them on to a shared consumer.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Only user and activity must be given; the string fields default to empty but still accept null.
 */
data class BellClickParameter(
    val user: User?,
    val activity: Activity?,
    val enterFrom: String? = "",
    val previousPage: String? = "",
    val previousPagePosition: String? = "",
    val displayUI: DisplayUi? = null,
    val clickFrom: String? = "",
    val awemeRawAd: AwemeRawAd? = null,
    val isVertical: Boolean = true,
    val pushStatusCallback: FeedScrollHost? = null,
    val uiStyle: Int? = null,
)
