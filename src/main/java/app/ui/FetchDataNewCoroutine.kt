/*
 * Loads sound effect groups for the panel and reports the outcome on _eventFlow. It emits
 * IdleResult first, then uses local groups if any are usable, and otherwise tries remote groups on
 * Dispatchers.IO. It then emits either a panel list or a FetchError.
 */
package app.ui

import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SoundEffectViewModel.fetchDataNewCoroutine() {
    _eventFlow.emit(IdleResult)

    val tempLocalList = arrayListOf<EffectGroup>()
    val tempRemoteList = arrayListOf<EffectGroup>()
    try {
        roomParams.loadLocalSoundEffects().run {
            // Local groups count only if at least one group holds effects, so groups that are all
            // empty fall through to the remote load.
            if (isNotEmpty() && any { it.effects.isNotEmpty() }) {
                tempLocalList.addAll(this)
            }
        }
        if (tempLocalList.isEmpty()) {
            withContext(Dispatchers.IO) {
                tempRemoteList.addAll(roomParams.loadRemoteSoundEffects())
            }

            if (tempLocalList.isEmpty() && tempRemoteList.isEmpty()) {
                _eventFlow.emit(FetchError(true, "list empty"))
                return
            }

            // Remote groups are used whenever they are present.
            if (tempRemoteList.isNotEmpty()) {
                _eventFlow.emit(LiveEffectPanelList(tempRemoteList))
            } else {
                _eventFlow.emit(LiveEffectPanelList(tempLocalList))
            }
        } else {
            _eventFlow.emit(LiveEffectPanelList(tempLocalList))
        }
    } catch (e: Exception) {
        if (tempLocalList.isEmpty()) {
            _eventFlow.emit(FetchError(true, e.message ?: ""))
        } else {
            _eventFlow.emit(FetchError(false, e.message ?: ""))
        }
    }
}
