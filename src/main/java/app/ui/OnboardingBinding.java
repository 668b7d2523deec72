/*
 * Abstract data-binding holder for a layout whose one exposed view is a text view named label,
 * which the subclass passes in.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingBinding extends ViewDataBinding {
   public final TuxTextView label;

   public OnboardingBinding(Object bindingComponent, View root, TuxTextView label) {
      super(bindingComponent, root, 0);
      this.label = label;
   }
}
