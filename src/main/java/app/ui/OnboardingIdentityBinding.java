/*
 * Abstract data-binding holder for the identity-choice layout, exposing a list and a label.
 * SelectItemAction reads the list's adapter through it to refresh rows.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingIdentityBinding extends ViewDataBinding {
   public final RecyclerView list;
   public final TuxTextView label;

   public OnboardingIdentityBinding(Object bindingComponent, View root, RecyclerView list, TuxTextView label) {
      super(bindingComponent, root, 0);
      this.list = list;
      this.label = label;
   }
}
