/*
 * Abstract data-binding holder for the intro layout, exposing a progress view and the title input.
 * The intro watcher, the focus task and the complete action all read that title input.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingIntroBinding extends ViewDataBinding {
   public final AvatarView6 progress;
   public final SearchEditText title;

   public OnboardingIntroBinding(Object bindingComponent, View root, AvatarView6 progress, SearchEditText title) {
      super(bindingComponent, root, 0);
      this.progress = progress;
      this.title = title;
   }
}
