/*
 * Immutable view state for the offline PIN page; ConsultChangePinAction changes only consultStatus
 * through copy and leaves the other fields as they were.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.model.PinChangeConsultResult

data class PinOfflineViewState(
    val pinChangeConsultResult: PinChangeConsultResult? = null,
    val alertInfo: AlertInfo? = null,
    val consultStatus: LoadingStatus? = null,
    val consultErrorContent: ConsultErrorContent? = null,
    val timeStamp: Long = 0
) : ViewState
