/*
 * Contract for showing a dialog. The arguments are a context, four texts, a listener, extra text,
 * an anchor rectangle, an item list, a dialog type and a banner type.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import java.util.List;

public interface DialogLauncher {
   void show(
           Context context,
           String firstText,
           String secondText,
           String thirdText,
           String fourthText,
           DialogListener2 listener,
           String extraText,
           Rect anchorRect,
           List items,
           DialogType dialogType,
           BannerType2 bannerType
   );
}
