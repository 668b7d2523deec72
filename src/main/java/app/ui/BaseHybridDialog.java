/*
 * Dialog base that calls DialogHelper6.finish on itself each time it starts, after the superclass
 * start work.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public class BaseHybridDialog extends BaseDialog3 {
   @Override
   public void onStart() {
      super.onStart();
      DialogHelper6.finish(this);
   }

   public BaseHybridDialog(Context context) {
      // With no theme given, it uses one fixed style resource.
      super(context, R.style.u1);
   }

   public BaseHybridDialog(Context context, int themeResId) {
      super(context, themeResId);
   }
}
