/*
 * Shows a string-resource toast only when MatchGiftHelper reports a gift count of exactly 2;
 * otherwise it does nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MatchErrorToaster {
   public static void showNoPermissionToast() {
      if (MatchGiftHelper.getGiftCount() == 2) {
         ToastUtils.showToast(R.string.vn1);
      }

   }
}
