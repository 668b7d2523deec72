/*
 * Binds an MVI view to its view model by launching two coroutines in the owner's lifecycle scope.
 * One connects the view to the model and the other ties that connection to the owner's lifecycle,
 * so both are cancelled when that scope ends.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.mvi.core.MviViewModel;

public final class MviBinder {
   public MviBinder() {
   }

   public static final <S extends ListCellState, I extends BroadcastMarker, E extends ToastEvent, M extends MviViewModel<S, I, E>> void bindMviView(MviView<S, I, E, M> view, M model, LifecycleOwner owner) {
      LifecycleLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), new ConnectViewModelCoroutine(owner, model, view, null));
      LifecycleLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), new MviLifecycleConnector(owner, model, view, null));
   }
}
