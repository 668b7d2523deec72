/*
 * A singleton listener that starts an update job in the view model's scope when a sticker-panel
 * effect is selected, while release detaches it and drops the view model.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RecentStickerManager : EffectChangeListener3 {
    var viewModel: StickerEffectViewModel? = null
    var job: Job? = null

    override fun onStickerChanged(effect: LiveEffect?, panelName: String?, isSelected: Boolean) {
        if (isSelected && panelName == EffectConstants.STICKER_PANEL && effect != null) {
            // Nothing launches while viewModel is null, and each launch overwrites job, so release
            // cancels only the latest one.
            job = viewModel?.viewModelScope?.launch {
                RecentStickerChangeJob(effect).run()
            }
        }
    }

    fun release() {
        EffectRepository.getInstance().removeListener(this)
        if (job?.isActive == true) {
            job?.cancel()
        }
        viewModel = null
    }
}
