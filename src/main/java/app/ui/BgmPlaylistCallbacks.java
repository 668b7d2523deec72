/*
 * Song update listener tied to a playlist view model. It does nothing on start or resume. On stop,
 * it launches PlayerFinishHandler in the view model's viewModelScope, so that work is cancelled if
 * the view model is cleared.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

public final class BgmPlaylistCallbacks implements SongUpdateListener {
   public final BGMPlaylistViewModel viewModel;

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
   }

   public BgmPlaylistCallbacks(BGMPlaylistViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onStop() {
      CoroutineLauncher6.launch$default(ViewModelKt.getViewModelScope(this.viewModel), null, null, new PlayerFinishHandler(this.viewModel, null), 3);
   }
}
