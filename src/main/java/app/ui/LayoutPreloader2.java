/*
 * Queues layouts for pre-inflation under the "album" key: one header layout picked by the
 * photo-permission UI style, then sixteen passes of item layouts whose mix depends on extended and
 * mode, all passed to ViewInflater.preinflate at once.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.common.preload.UltimatePreload$initContext$2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class LayoutPreloader2 {
   public static final int modeNone = 0;

   public static void preloadLayouts(Context context, boolean extended, int mode, Lifecycle lifecycle) {
      // Only the first call's context and lifecycle set up the shared inflater and observer; later
      // calls reuse it even when given another context.
      if (InflaterHolder.layoutInflater == null) {
         InflaterHolder.layoutInflater = new ContextLayoutInflater(context);
         lifecycle.addObserver(new UltimatePreload$initContext$2());
      }

      ArrayList layouts = new ArrayList();
      int headerLayout;
      // The bhe and bhf layouts apply only with the optimization on; every other case falls back
      // to bhd.
      if (PhotoSelectPermissionHelper.isOptimizeEnabled()) {
         if (NoMediaPermissionUiStyle.isStyleOne()) {
            headerLayout = R.layout.bhe;
         } else if (NoMediaPermissionUiStyle.isStyleTwo()) {
            headerLayout = R.layout.bhf;
         } else {
            headerLayout = R.layout.bhd;
         }
      } else {
         headerLayout = R.layout.bhd;
      }

      layouts.add(headerLayout);
      int count = 0;

      // The item layouts are queued 16 times so that enough copies get inflated ahead of time
      while (true) {
         // Example: extended with mode 1 adds cw5, i7_, i7c and i7f per pass, giving 1 + 16*4 = 65
         // entries; non-extended gives 1 + 16 = 17 and ignores mode.
         if (extended) {
            layouts.add(R.layout.cw5);
            if (mode != 0) {
               if (mode != 1) {
                  if (mode != 2) {
                     if (mode == 5) {
                        layouts.add(R.layout.i79);
                        layouts.add(R.layout.i7b);
                     }
                  } else {
                     layouts.add(R.layout.i79);
                     layouts.add(R.layout.i7a);
                  }
               } else {
                  layouts.add(R.layout.i7_);
                  layouts.add(R.layout.i7c);
               }
            } else {
               layouts.add(R.layout.i79);
            }

            layouts.add(R.layout.i7f);
         } else {
            layouts.add(R.layout.cw4);
         }

         ++count;
         if (count >= 16) {
            ViewInflater.preinflate(context, "album", layouts);
            return;
         }
      }
   }
}
