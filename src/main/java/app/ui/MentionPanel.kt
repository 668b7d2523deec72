/*
 * Defines a mention panel that the controller attaches once to a container with a user-selection
 * listener, then feeds mention queries and polls for state.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import kotlin.jvm.internal.AwS570S0100000_8

interface MentionPanel {
    fun attach(container: ViewGroup, context: Context, listener: SelectUserFunction)
    fun insertMention(query: String, source: String?)
    fun isAttached(): Boolean
    fun isLoading(): Boolean
    fun isPanelShown(): Boolean
    /**
     * When this returns true, the controller skips showing the panel and inserting the mention
     * query.
     */
    fun runIfAllowed(action: AwS570S0100000_8): Boolean
    fun setEnabled(enabled: Boolean)
}
