/*
 * Two-argument callback that, on any non-null OneShot, resolves the Fragment behind the AssemHost
 * given as its first argument and dismisses it when that fragment is a LiveDialogFragment.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.LiveDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissLiveDialogFunctionB extends LambdaBase implements Function2 {

  public DismissLiveDialogFunctionB() {
    super(2);
  }

  @Override
  public final Object invoke(Object av, Object it1) {
    AssemHost parent = (AssemHost) av;
    final OneShot<Boolean> it2 = (OneShot<Boolean>) it1;
    if (it2 != null) {
      ((Boolean) it2.value).booleanValue();
      final AssemHost assemHost = parent;
      final Fragment frag = FragmentUtils.getFragment(assemHost);
      // dismissAllowingStateLoss still dismisses after the fragment state is saved. A null
      // fragment or any other fragment type is left as it is.
      if (frag instanceof LiveDialogFragment) {
        ((DialogFragment) frag).dismissAllowingStateLoss();
      }
    }
    return Unit.INSTANCE;
  }
}
