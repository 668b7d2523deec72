/*
 * Kotlin Function0 lambda that hands back the captured fragment's default ViewModel provider
 * factory each time it is invoked.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryOfFragment3 extends Lambda implements Function0 {
   @Override
   public Object invoke() {
      return fragment.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryOfFragment3(Fragment fragment) {
      // Arity 0 tells the Lambda base that invoke takes no arguments.
      super(0);
      this.fragment = fragment;
   }

   public final Fragment fragment;
}
