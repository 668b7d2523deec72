/*
 * Each call of this zero-argument function asks the captured fragment for its default ViewModel
 * provider factory and returns it as is.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProviderC extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelFactoryProviderC(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
