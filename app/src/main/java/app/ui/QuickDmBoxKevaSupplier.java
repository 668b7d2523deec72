/*
 * Zero-argument function that, each time it is invoked, returns the Keva repository named
 * muf_quick_dm_box_clicked_aweme_keva, for callers expecting a Function0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class QuickDmBoxKevaSupplier extends Lambda implements Function0 {
   public QuickDmBoxKevaSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Keva.getRepo("muf_quick_dm_box_clicked_aweme_keva");
   }
}
