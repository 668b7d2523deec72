/*
 * Opens a trace label, then collects the holder's messagesFlow, handing each emission to a
 * collector object built from the assem.
 */
package app.ui

import Y.AgS293S0100000_28
import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem

class ComponentUnreadCollector(
    private val holder: MessageListComponentHolder,
    private val assem: IMMessagePowerListAssem,
) {
    suspend fun collect() {
        TraceLogger.begin("IMMessagePowerListAssem@bf3d.initMessageListComponent$1$3")
        holder.abilityHolder.messagesFlow.collect(AgS293S0100000_28(assem, 15))
    }
}
