/*
 * Two-argument Kotlin function that passes a BaseFragment to a FragmentCallbacks3's onViewCreated
 * and returns Unit. The caller must supply both arguments in that order.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.foundation.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentAttachAction extends LambdaBase implements Function2 {
   public final View rootView;

   /**
    * Only the view is kept. The bundle and fragment manager are not stored.
    */
   public FragmentAttachAction(Bundle bundle, View view, FragmentManager fragmentManager) {
      super(2);
      this.rootView = view;
   }

   @Override
   public final Object invoke(Object callbacks, Object fragment) {
      ((FragmentCallbacks3)callbacks).onViewCreated((BaseFragment)fragment);
      return Unit.INSTANCE;
   }
}
