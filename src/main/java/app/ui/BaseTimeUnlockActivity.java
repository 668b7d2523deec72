/*
 * Base activity that sets a subclass-supplied layout and then runs subclass init during creation,
 * and on back press hides the keyboard before calling the fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.TimeUnlockFragment;

public abstract class BaseTimeUnlockActivity extends BaseActivity {
   public TimeUnlockFragment timeUnlockFragment;

   @Override
   public void onBackPressed() {
      // The keyboard is hidden only when some view holds focus, since that view's window token is
      // needed.
      if (this.getCurrentFocus() != null) {
         InputMethodManager manager = (InputMethodManager)ViewUtils5.getSystemService(this, "input_method");
         manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
      }

      // Any exception from the fragment manager call is logged instead of propagating;
      // super.onBackPressed is not called here.
      try {
         this.getSupportFragmentManager().LJLLILLLL();
      } catch (Exception e) {
         ViewUtils5.logException(e);
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Init runs after the layout is set, so it can look up views from that layout.
      this.setContentView(this.getLayoutResId());
      this.init();
   }

   public abstract int getLayoutResId();

   public abstract void init();
}
