/*
 * Relays effect start, stop and update callbacks into LiveData on the host manager's multi-guest
 * effect view model. Each callback reads the host's view model at call time, unwraps the nested
 * MutableLiveData for that event and sets the effect on it. Reset does nothing.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class EffectDispatcher2 implements EffectListener7 {
   /**
    * Read on every callback rather than cached, so a view model that the manager sets or clears
    * later takes effect.
    */
   public final MultiGuestEffectManager host;

   public EffectDispatcher2(MultiGuestEffectManager host) {
      this.host = host;
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void onEffectStart(LiveEffect effect) {
      AbsMultiGuestEffectViewModel viewModel = host.viewModel;
      if (viewModel != null) {
         // The outer LiveData holds another MutableLiveData; if the view model or this inner
         // holder is null, the event is dropped. setValue throws off the main thread, so these
         // callbacks must arrive on it.
         MutableLiveData liveData = (MutableLiveData)viewModel.startEffectLiveData.getValue();
         if (liveData != null) {
            liveData.setValue(effect);
         }
      }

   }

   /**
    * The extra string is ignored here and in onEffectUpdate; only the effect object is posted.
    */
   @Override
   public final void onEffectStop(LiveEffect effect, String extra) {
      AbsMultiGuestEffectViewModel viewModel = host.viewModel;
      if (viewModel != null) {
         MutableLiveData liveData = (MutableLiveData)viewModel.stopEffectLiveData.getValue();
         if (liveData != null) {
            liveData.setValue(effect);
         }
      }

   }

   @Override
   public final void onEffectUpdate(LiveEffect effect, String extra) {
      AbsMultiGuestEffectViewModel viewModel = host.viewModel;
      if (viewModel != null) {
         MutableLiveData liveData = (MutableLiveData)viewModel.updateEffectLiveData.getValue();
         if (liveData != null) {
            liveData.setValue(effect);
         }
      }

   }
}
