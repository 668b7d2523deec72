/*
 * Wraps a binding, local field id and reference queue in a WeakLiveDataListener and returns the
 * wrapper's weakListener rather than the wrapper itself.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

public final class ListenerFactory {
   public static final WeakListener createListener(ViewDataBinding binding, int localFieldId, ReferenceQueue<ViewDataBinding> queue) {
      WeakLiveDataListener listener = new WeakLiveDataListener(binding, localFieldId, queue);
      return listener.weakListener;
   }
}
