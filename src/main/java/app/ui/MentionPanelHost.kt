/*
 * Contract for the mention panel host: attach it with a callback, get the caption mention panel,
 * update the query and set visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.ui.page.VideoCaptionMentionPanel
import kotlin.jvm.internal.AwS577S0100000_15

interface MentionPanelHost {
    fun attachTo(host: HostActivity, callback: AwS577S0100000_15)
    fun getPanel(): VideoCaptionMentionPanel
    fun updateQuery(query: String)
    fun setPanelVisible(visible: Boolean)
}
