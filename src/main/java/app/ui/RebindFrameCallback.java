/*
 * Choreographer frame callback that runs the binding's pending-rebind runnable LL on the next
 * frame, ignoring the frame time; AttachRunnerListener runs the same runnable on attach.
 */
package app.ui;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

public final class RebindFrameCallback implements Choreographer.FrameCallback {
   public final ViewDataBinding binding;

   public RebindFrameCallback(ViewDataBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      this.binding.LL.run();
   }
}
