package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Create a model class to contain the manage state for an aweme,
 * and if a poi banner is available.
 */
data class AwemeWithManage(
    val aweme: Aweme = Aweme(),
    val manageState: Int = 0,
    val showPoiBanner: Boolean = false
)
