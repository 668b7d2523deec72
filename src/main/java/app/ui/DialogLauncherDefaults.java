/*
 * Fills default arguments for a dialog according to bit flags, then forwards everything to
 * DialogLauncher.show in a single call.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import java.util.List;

public final class DialogLauncherDefaults {
   // Each set bit in flags replaces the matching argument with its default value.
   public static void showWithDefaults(
           DialogLauncher launcher,
           Context context,
           String firstText,
           String secondText,
           String thirdText,
           String fourthText,
           DialogListener2 listener,
           String extraText,
           Rect anchorRect,
           DialogType dialogType,
           BannerType2 bannerType,
           int flags
   ) {
      String text;
      // Bit 16 replaces fourthText with null.
      if ((flags & 16) != 0) {
         text = null;
      } else {
         text = fourthText;
      }

      String extra;
      // Bit 128 replaces extraText with an empty string rather than null.
      if ((flags & 128) != 0) {
         extra = "";
      } else {
         extra = extraText;
      }

      Rect rect;
      if ((flags & 256) != 0) {
         rect = null;
      } else {
         rect = anchorRect;
      }

      List items;
      // Items come only from the flags: bit 512 passes the shared EmptyItemList, and otherwise
      // null is passed.
      if ((flags & 512) != 0) {
         items = EmptyItemList.INSTANCE;
      } else {
         items = null;
      }

      // Example: flags 1024 | 2048 = 3072 force COMMON_DIALOG and BANNER. With those flags the
      // texts and the rect pass through unchanged, and items stays null.
      if ((flags & 1024) != 0) {
         dialogType = DialogType.COMMON_DIALOG;
      }

      if ((flags & 2048) != 0) {
         bannerType = BannerType2.BANNER;
      }

      // firstText, secondText, thirdText, listener and context always pass through unchanged, in
      // show's parameter order.
      launcher.show(context, firstText, secondText, thirdText, text, listener, extra, rect, items, dialogType, bannerType);
   }
}
