/*
 * Contract for placing link-mic participants on screen. It covers panel and layout styles with a
 * mic count, size, swapping two positions, showing one identity full screen or not, and selecting
 * a room by user id. Results come back through the passed lambdas or a ZoomCallback3, and release
 * frees the layout state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError

import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity

interface LinkLayoutPresenter {
    fun setPanelLayout(
        panelLayoutStyle: Int,
        micCount: Int,
        onLayoutChange: (LayoutState) -> Unit,
        onError: (LinkCoreError) -> Unit
    )

    /**
     * Unlike setPanelLayout, the change callback here receives no LayoutState.
     */
    fun setLayoutStyle(layoutStyle: Int, micCount: Int, onLayoutChange: () -> Unit, onError: (LinkCoreError) -> Unit)

    fun setSize(size: IdPair)

    fun swapPosition(
        fromId: PosIdentity,
        toId: PosIdentity,
        handler: AwS540S0100000_13?,
        callback: AwS575S0100000_13?
    )

    /**
     * animate defaults to false, so callers may leave it out.
     */
    fun setIdentity(
        identity: PosIdentity,
        isFullScreen: Boolean,
        animate: Boolean = false,
        callback: ZoomCallback3?,
    )

    fun setRoom(
        userId: String,
        animate: Boolean,
        allFinished: Boolean,
        callback: ZoomCallback3?,
        trafficData: PlayTrafficData?,
    )

    fun setCallback(callback: ZoomCallback3?)
    fun release()
}
