/*
 * Bundles a nullable data channel, the dialog parameters, a close callback and the event tracker
 * for the prompt.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

data class MultiCoHostFollowPromptHierarchyData(
    val dataChannel: DataChannel?,
    val dialogParams: DialogParams,
    val closePage: (FollowPromptEvent) -> Unit,
    val eventTracker: AudienceFollowTracker
): MarkerInterfaceA {
}
