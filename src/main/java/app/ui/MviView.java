/*
 * Callbacks through which a view receives model states and events.
 */
package app.ui;

import com.bytedance.android.livesdk.mvi.core.MviViewModel;

public interface MviView<S extends ListCellState, I extends BroadcastMarker, E extends ToastEvent, M extends MviViewModel<S, I, E>> {
   void onEvent(E event);

   void onState(S state);
}
