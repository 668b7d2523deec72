/*
 * Keeps an effectChanged LiveData flag that starts false; for message mode 32785 it hands both
 * message values to ObserverChangedAction, which updates the flag on the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class EffectChangedObserver implements AigcMessageListener {
   public final MutableLiveData<Boolean> effectChanged;

   public EffectChangedObserver() {
      this.effectChanged = new MutableLiveData(false);
   }

   @Override
   public final void onMessageReceived(int mode, int msg1, int msg2, String extra) {
      // 32785：特效变更消息，在主线程更新状态
      if (mode == 32785) {
         MainHandlerUtils.runOnMainThread(new ObserverChangedAction(msg1, msg2, this));
      }
   }
}
