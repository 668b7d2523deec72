/*
 * Groups a panel state with a nullable Aweme and a nullable Context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

internal data class GmtOMSDKPendingData(
    val model: PanelState7,
    val hostModel: Aweme?,
    val context: Context?,
)
