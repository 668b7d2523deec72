/*
 * Runs as a no-argument function that resets a music-choosing view model to its starting state and
 * detaches an owner's observers from two state LiveData.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.choosemusic.model.ChooseMusicWithSceneViewModel
import kotlin.jvm.functions.Function0

class ResetChooseMusicAction(val resultLiveData: LiveData<ChooseResult>, val onResult: (Int, Intent?) -> Unit, val model: ChooseMusicWithSceneViewModel, val stateLiveData: LiveData<SealedState2>, val owner: Any, val musicStateLiveData: LiveData<SealedState2>) : Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        val data = resultLiveData.value
        // A pending result whose code is Int.MAX_VALUE first reports onResult(0, null).
        if (data != null && data.code == Int.MAX_VALUE) {
            onResult(0, null)
        }
        model.sceneLoaded = false
        model.musicLoaded = false
        model.mission = null
        model.selectedMusic = null
        (model.cleanupLiveData.value as MutableLiveData<Any?>).value = null
        (model.resetLiveData.value as MutableLiveData<ChooseResult>).value = ChooseResult(0)
        // Both scene and music states return to ThirdState, the value PanelStateCallback checks
        // when the panel hides.
        model.getSceneLiveData().value = ThirdState
        model.getMusicLiveData().value = ThirdState
        (model.loadingLiveData.value as MutableLiveData<Boolean>).value = false
        // Owner is cast to LifecycleOwner here; any other type throws ClassCastException after the
        // model is already reset.
        stateLiveData.removeObservers(owner as LifecycleOwner)
        musicStateLiveData.removeObservers(owner as LifecycleOwner)
    }
}
