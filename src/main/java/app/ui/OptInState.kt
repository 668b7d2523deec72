/*
 * Holds the opt-in page's view state: a load status that starts at BEFORE_LOAD_START, plus an
 * optional qualification response and page error.
 */
package app.ui

import webcast.api.sub.SMBOptInQualificationResponse

data class OptInState(
    val loadStatus: OptInLoadStatus = OptInLoadStatus.BEFORE_LOAD_START,
    val qualificationData: SMBOptInQualificationResponse.ResponseData? = null,
    val pageError: Throwable? = null
) : ViewState {
    /**
     * Logs carry this label rather than the class name.
     */
    override fun toString(): String =
        "PcsServicePlusOptinState(loadStatus=$loadStatus, qualificationData=$qualificationData, pageError=$pageError)"
}
