/*
 * Defers reading a Fragment's default ViewModelProvider factory until invoke is called, and
 * repeats the read on every call instead of storing a result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryGetterB extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentViewModelFactoryGetterB(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
