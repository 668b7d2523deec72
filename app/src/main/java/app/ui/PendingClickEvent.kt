/*
 * Snapshot of a feed item click: view, item, label, view type, time.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

data class PendingClickEvent(
    val view: View?,
    val aweme: Aweme,
    val label: String?,
    val viewType: Int,
    val clickTime: Long,
)
