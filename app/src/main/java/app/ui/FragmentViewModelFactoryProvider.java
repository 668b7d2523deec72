/*
 * Wraps a Fragment as a zero-argument Kotlin function that returns that fragment's default
 * ViewModel provider factory on each call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelFactoryProvider(Fragment fragment) {
      // The 0 given to Lambda is the arity, matching Function0.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
