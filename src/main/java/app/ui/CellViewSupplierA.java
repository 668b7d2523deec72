/*
 * Zero-argument function that looks up one child view by a fixed resource id inside the captured
 * cell's item view, repeating the lookup on each invoke; findViewById gives null if absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CellViewSupplierA extends LambdaBase implements Function0 {
   public final SubWaveEmoteContentDescriptionCell cell;

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(R.id.gmo);
   }

   public CellViewSupplierA(SubWaveEmoteContentDescriptionCell cell) {
      super(0);
      this.cell = cell;
   }
}
