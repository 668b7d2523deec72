/*
 * Event carrying a mix's name and id, an optional Aweme, and whether a dialog should open.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

public data class CreateMixListInFeedEvent(
    val success: Boolean = true,
    val name: String,
    val id: String,
    val aweme: Aweme?,
    val needOpenDialog : Boolean,
    val enterMethod : String?
) : IEvent
