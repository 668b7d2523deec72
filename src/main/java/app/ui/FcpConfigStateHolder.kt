/*
 * Flag-switched access to FCPConfigState. Reads and dispatches go to the holder when
 * SettingsHolderAx.isEnabled() is true and to the pipe otherwise, re-checked on each call.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState

class FcpConfigStateHolder {
    var pipe: PriorityPipe<FCPConfigState>? = null
    var holder: PriorityHolder<FCPConfigState>? = null
    val lazyState = LazyFactory.create(RealtimeFcpKeys.fcpConfigState)
    /**
     * Unlike the other holders, these action constructors take the type first and the payload
     * second.
     */
    fun dispatchAction(payload: Any?, actionType: String) {
        if (SettingsHolderAx.isEnabled()) {
            holder?.selectorFunction?.invoke(ConfigMarkerAction(actionType, payload))
        } else {
            pipe?.selectorFunction?.invoke(ConfigStringAction(actionType, payload))
        }
    }

    fun currentState(): FCPConfigState? {
        return if (SettingsHolderAx.isEnabled()) {
            holder?.state
        } else {
            pipe?.state
        }
    }
}
