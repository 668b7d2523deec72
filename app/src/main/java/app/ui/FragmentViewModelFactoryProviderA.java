/*
 * A zero-argument Kotlin function that, on every call, returns the default ViewModel provider
 * factory of the fragment captured when it was built.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProviderA extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelFactoryProviderA(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
