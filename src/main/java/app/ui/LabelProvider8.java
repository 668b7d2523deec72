/*
 * Returns a localized label for an index by taking resources from the Android context read through
 * the composer and looking up one of seven string resources, all inside one composer group.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ss.android.ugc.tiktok.lite.R;

public final class LabelProvider8 {
   public static final String getLabel(int index, Composer composer) {
      composer.startGroup(-726638443);
      composer.consume(AndroidCompositionLocals_androidKt.LIZ);
      Resources resources = ((Context)composer.consume(AndroidCompositionLocals_androidKt.LIZIZ)).getResources();
      String label;
      // Indexes 0 through 6 each map to a fixed string resource; any other index, negatives
      // included, returns an empty string.
      if (index == 0) {
         label = resources.getString(R.string.leh);
      } else if (index == 1) {
         label = resources.getString(R.string.ezh);
      } else if (index == 2) {
         label = resources.getString(R.string.ezi);
      } else if (index == 3) {
         label = resources.getString(R.string.g5w);
      } else if (index == 4) {
         label = resources.getString(R.string.hga);
      } else if (index == 5) {
         label = resources.getString(R.string.qtt);
      } else if (index == 6) {
         label = resources.getString(R.string.qts);
      } else {
         label = "";
      }

      composer.endGroup();
      return label;
   }
}
