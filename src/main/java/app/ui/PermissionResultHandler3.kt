/*
 * Implements PermissionCallback2 as one class whose behaviour is picked by kind, and host holds a
 * different object per kind. It is an Activity for kind 0, a TTEPVideoSaveActivity for kind 1, and
 * a Function1<Boolean, Unit> for kinds 2 and 3. onPermissionResult routes to the matching handler,
 * while onCanceled routes to per-kind cancel methods that all do nothing. Kind 0 sends the user to
 * settings when RECORD_AUDIO is refused, kind 1 reports the first result to the save view model,
 * and kinds 2 and 3 invoke the callback once per result.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.ui.TTEPVideoSaveActivity
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.TTEPVideoSaveViewModel

/**
 * Runtime permission result callback; kind selects the handler.
 * kind = 0 -> handleAudioDenied
 * kind = 1 -> updateSaveState
 * kind = 2 -> notifyAllResults
 * kind = 3 -> notifyAllResultsAlt
 */
class PermissionResultHandler3 : PermissionCallback2 {
    @JvmField
    var host: Any?
    @JvmField
    val kind: Int

    constructor(host: Any?, kind: Int) {
        this.host = host
        this.kind = kind
    }

    /**
     * Kinds other than 0 to 3 ignore the results entirely.
     */
    override fun onPermissionResult(vararg permissions: PermissionResult2) {
        when (kind) {
            0 -> handleAudioDenied(*permissions)
            1 -> updateSaveState(*permissions)
            2 -> notifyAllResults(*permissions)
            3 -> notifyAllResultsAlt(*permissions)
        }
    }

    override fun onCanceled() {
        when (kind) {
            0 -> cancelAudioDenied()
            1 -> cancelUpdateSaveState()
            2 -> cancelAllResults()
            3 -> cancelAllResultsAlt()
        }
    }

    private fun handleAudioDenied(vararg permissions: PermissionResult2) {
        for (p in permissions) {
            // Only RECORD_AUDIO entries are examined, and GRANTED does nothing. Both refusal
            // states open settings for that permission with host cast to Activity, so a host of
            // any other type throws at that point.
            if (p.permission == "android.permission.RECORD_AUDIO") {
                when (p.state) {
                    PermissionState.GRANTED -> { }
                    PermissionState.THIS_OPERATION_NOT_PERMITTED -> PermissionChecker4.goToSettings(
                        host as Activity,
                        "android.permission.RECORD_AUDIO"
                    )
                    PermissionState.DENIED_PERMANENT -> PermissionChecker4.goToSettings(
                        host as Activity,
                        "android.permission.RECORD_AUDIO"
                    )
                }
            }
        }
    }

    private fun updateSaveState(vararg permissions: PermissionResult2) {
        // Only the first entry decides, and an empty array counts as refusal. For example, an
        // empty array sends false, while [GRANTED, DENIED_PERMANENT] sends true.
        if (permissions.isEmpty()) {
            ((host as TTEPVideoSaveActivity).viewModelLazy.value as TTEPVideoSaveViewModel).onPermissionResult(false)
        } else if (permissions[0].state === PermissionState.GRANTED) {
            ((host as TTEPVideoSaveActivity).viewModelLazy.value as TTEPVideoSaveViewModel).onPermissionResult(true)
        } else {
            ((host as TTEPVideoSaveActivity).viewModelLazy.value as TTEPVideoSaveViewModel).onPermissionResult(false)
        }
    }

    private fun notifyAllResults(vararg permissions: PermissionResult2) {
        // The callback runs once per entry. GRANTED followed by DENIED_PERMANENT calls it with
        // true and then false, and an empty array never calls it.
        for (p in permissions) {
            when (p.state) {
                PermissionState.GRANTED -> (host as Function1<Boolean, kotlin.Unit>).invoke(true)
                PermissionState.THIS_OPERATION_NOT_PERMITTED -> (host as Function1<Boolean, kotlin.Unit>).invoke(false)
                PermissionState.DENIED_PERMANENT -> (host as Function1<Boolean, kotlin.Unit>).invoke(false)
            }
        }
    }

    private fun notifyAllResultsAlt(vararg permissions: PermissionResult2) {
        for (p in permissions) {
            when (p.state) {
                PermissionState.GRANTED -> (host as Function1<Boolean, kotlin.Unit>).invoke(true)
                PermissionState.THIS_OPERATION_NOT_PERMITTED -> (host as Function1<Boolean, kotlin.Unit>).invoke(false)
                PermissionState.DENIED_PERMANENT -> (host as Function1<Boolean, kotlin.Unit>).invoke(false)
            }
        }
    }

    /**
     * None of the cancel paths calls back, so neither the view model nor the Function1 host is
     * told when a request is canceled.
     */
    private fun cancelAudioDenied() {}
    private fun cancelUpdateSaveState() {}
    private fun cancelAllResults() {}
    private fun cancelAllResultsAlt() {}
}
