/*
 * Handles several kinds of click with one class whose single slot l0 holds whatever the chosen
 * type needs. Types 0 and 1 finish an upload preview, returning the file path through the upload
 * service with result code -1 or 0. Types 2 to 5 just invoke a Kotlin function held in l0, and
 * type 6 dismisses a notice banner and logs its close action. An l0 that does not match the type
 * throws ClassCastException on the first click.
 */
package Y;

import X.ConnectNowLogger;
import X.EncodedText;
import X.EventTracker43;
import X.ParamsBuilder;
import X.SheetHelper;
import X.SuccessSheetState;
import X.UploadSDKService;

import android.content.Intent;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.fe.method.upload.PreviewUploadActivity;

import kotlin.jvm.functions.Function0;

public class ACListenerS141S0100000_23 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;
   public Object l0;

   public ACListenerS141S0100000_23(Object target, int type) {
      this.$t = type;
      this.l0 = target;
   }

   public static final void onClick$0(ACListenerS141S0100000_23 listener, View view) {
      Intent data = new Intent();
      data.putExtra("filePath", ((PreviewUploadActivity)listener.l0).filePath);
      // The result is handed over before finish() so it is set while the activity is still open.
      // Type 1 sends the same file path and encoded text, but with 0 in place of -1.
      UploadSDKService.setResult((PreviewUploadActivity)listener.l0, -1, data, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkROTfE1WS0IXOVlZ5H6PeSp9VK5ENiFWG6RADtW", null));
      ((PreviewUploadActivity)listener.l0).finish();
   }

   public static final void onClick$1(ACListenerS141S0100000_23 listener, View view) {
      Intent data = new Intent();
      data.putExtra("filePath", ((PreviewUploadActivity)listener.l0).filePath);
      UploadSDKService.setResult((PreviewUploadActivity)listener.l0, 0, data, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkROTfE1WS0IXOVlZ5H6PeSp9VK5ENiFWG6RADtW", null));
      ((PreviewUploadActivity)listener.l0).finish();
   }

   public static final void onClick$2(ACListenerS141S0100000_23 listener, View view) {
      ((Function0)listener.l0).invoke();
   }

   public static final void onClick$3(ACListenerS141S0100000_23 listener, View view) {
      ((Function0)listener.l0).invoke();
   }

   public static final void onClick$4(ACListenerS141S0100000_23 listener, View view) {
      ((Function0)listener.l0).invoke();
   }

   public static final void onClick$5(ACListenerS141S0100000_23 listener, View view) {
      ((Function0)listener.l0).invoke();
   }

   public static final void onClick$6(ACListenerS141S0100000_23 listener, View view) {
      String pageId = TuxSheet._pnsPageId;
      // The banner view in l0 gets the success-state dismiss callback first. The close event is
      // then logged with enter_from set to follower_notice_banner and action_type set to close.
      SheetHelper.setViewDismissCallback((View)listener.l0, SuccessSheetState.INSTANCE);
      ConnectNowLogger.INSTANCE.getClass();
      ParamsBuilder params = new ParamsBuilder();
      params.putSanitized("enter_from", "follower_notice_banner");
      params.putSanitized("action_type", "close");
      EventTracker43.trackEventAll("follower_notice_banner_new_followers", params.params);
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
            break;
         case 2:
            onClick$2(this, view);
            break;
         case 3:
            onClick$3(this, view);
            break;
         case 4:
            onClick$4(this, view);
            break;
         case 5:
            onClick$5(this, view);
            break;
         case 6:
            onClick$6(this, view);
      }

   }
}
