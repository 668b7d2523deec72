/*
 * Functional interface for a button action taking channel, interaction id and a result callback.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

fun interface LinkChannelAction {
    operator fun invoke(channel: DataChannel?, interactId: String?, callback: (Boolean) -> Unit)
}
