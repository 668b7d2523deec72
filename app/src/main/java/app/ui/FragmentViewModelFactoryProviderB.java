/*
 * Zero-argument function that returns the captured fragment's default ViewModel provider factory
 * on each call, reading it from the fragment at that moment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProviderB extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelFactoryProviderB(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
