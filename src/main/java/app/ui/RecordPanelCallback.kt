/*
 * Declares the callbacks a record panel reports to: the start, finish, switch, pause, resume and
 * cancel of a recording, a reset, a recording toggle and a tab selection, plus requests to show or
 * hide a panel view. The interface holds no state and fixes no call order.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS163S1100000_21
import kotlin.jvm.internal.AwS548S0100000_21

/**
 * Callback interface for the record panel lifecycle.
 */
interface RecordPanelCallback {

    fun onRecordStart(
        arrays: AFwS199S0000000_21,
        task: AwS163S1100000_21,
        refresh: AwS548S0100000_21
    )

    fun closeRecording()

    fun onReset()

    fun onRecordFinish(
        arrays: AFwS199S0000000_21,
        task: AwS163S1100000_21,
        refresh: AwS548S0100000_21
    )

    fun onRecordCancel()

    fun onRecordResume()

    fun onRecordPause()

    fun onRecordSwitch(
        arrays: AFwS199S0000000_21,
        task: AwS163S1100000_21,
        state: AwS163S1100000_21
    )

    fun onRecordingToggled(recording: Boolean)

    fun onTabSelected(task: AwS163S1100000_21)

    /**
     * Show and hide take the same PanelAnimator type but separate listener and action types.
     */
    fun showPanel(
        drawable: View,
        visible: Boolean,
        listener: ShowPanelListener,
        action: ShowPanelAction,
        animatable: PanelAnimator
    )

    fun hidePanel(
        drawable: View,
        visible: Boolean,
        listener: HidePanelListener,
        action: HidePanelAction,
        animatable: PanelAnimator
    )
}
