/*
 * Holds the inputs for one config check: a nullable context and item, a loading flag, and a config
 * callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig

data class CheckConfigAction(
    val context: Context?,
    val needLoading: Boolean,
    val aweme: Aweme?,
    val action: (DramaDNUFeedCardConfig) -> Unit,
)
