/*
 * Builds the panel's sound effect groups from local, preset, user and remote sources, then emits
 * either the list or a FetchError on _eventFlow. If the first local read yields nothing usable,
 * the code merges preset, local and user groups on Dispatchers.IO and then loads remote groups.
 * Both lists are always passed to refreshEffects at the end, after success, empty results or
 * caught errors.
 */
package app.ui

import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SoundEffectViewModel.fetchDataOldCoroutine() {
    _eventFlow.emit(IdleResult)

    val tempLocalList = arrayListOf<EffectGroup>()
    val tempRemoteList = arrayListOf<EffectGroup>()
    try {
        roomParams.loadLocalSoundEffects().run {
            if (isNotEmpty() && any { it.effects.isNotEmpty() }) {
                tempLocalList.addAll(this)
            }
        }
        if (tempLocalList.isEmpty()) {
            withContext(Dispatchers.IO) {
                // The fallback appends three sources into one list, and local effects are read a
                // second time here without the non-empty check.
                tempLocalList.addAll(roomParams.loadPresetSoundEffects())
                tempLocalList.addAll(roomParams.loadLocalSoundEffects())
                tempLocalList.addAll(roomParams.loadUserSoundEffects())
            }
            // This remote load runs outside withContext, so it uses the caller's dispatcher.
            tempRemoteList.addAll(roomParams.loadRemoteSoundEffects())

            // The effects are refreshed below even when both lists are empty
            if (tempLocalList.isEmpty() && tempRemoteList.isEmpty()) {
                _eventFlow.emit(FetchError(true, "list empty"))
            } else if (tempRemoteList.isNotEmpty()) {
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

    // This runs after try/catch, so refreshEffects may receive partial lists when a load threw.
    refreshEffects(tempLocalList, tempRemoteList)
}
