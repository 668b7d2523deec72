package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class AttachRunnerListener implements View.OnAttachStateChangeListener {
   // Runs the pending rebind once the root view is attached, then stops listening.
   @Override
   public final void onViewAttachedToWindow(View view) {
      ViewDataBinding binding;
      // Expects the view to carry its binding under R.id.f4m, as the binding constructors set. The
      // listener removes itself after a single run.
      if (view != null) {
         binding = (ViewDataBinding)view.getTag(R.id.f4m);
      } else {
         binding = null;
      }

      binding.LL.run();
      view.removeOnAttachStateChangeListener(this);
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
   }
}
