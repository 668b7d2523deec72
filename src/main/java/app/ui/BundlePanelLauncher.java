/*
 * Opens the bundle panel as a bottom sheet and passes the caller's bundle to the panel fragment as
 * its arguments. It does nothing when source is null. Otherwise the sheet gets the fragment as its
 * content and the fragment's dismiss callback, is sized from the display height and is shown under
 * a fixed tag.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment;

public final class BundlePanelLauncher {
   public static void show(Bundle bundle, FragmentManager manager, String source) {
      if (source == null) {
         return;
      }
      // Resources.getSystem() gives the metrics of the whole display, not of the host window; a
      // 2400 px tall display gives a 2040 px panel.
      int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
      BundlePanelFragment fragment = new BundlePanelFragment();
      fragment.setArguments(bundle);
      SheetBuilder builder = new SheetBuilder(false, 0);
      builder.setState(1);
      TuxSheet sheet = builder.sheet;
      // Panel takes 85% of the screen height
      sheet.LLJJIJI = (int) (heightPixels * 0.85);
      sheet.LLJILJILJ = fragment;
      sheet.LLILL = fragment.dismissCallback;
      sheet.LLJJJJ = true;
      sheet.LLJJJIL = false;
      sheet.show(manager, "BundlePanelFragment");
   }
}
