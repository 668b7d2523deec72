/*
 * Computes a cell size for one Aweme from the values captured at construction, preferring the
 * OCR-based size from the adaption ability and otherwise asking the ad click handler. getRect
 * returns a new 0 by 0 size when there is no Aweme or the Aweme has no video, and it recomputes on
 * every call.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.OcrLocation;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

public final class CellAdaptionRequest implements RectProvider2 {
   public final Context context;
   public final Aweme aweme;
   public final AdClickHandler adClickHandler;
   public final OcrLocation ocrLocation;
   public final ViewGroup container;
   public final CellAdaptionComponentAbility ability;

   @Override
   public final CellSize getRect() {
      Aweme current = this.aweme;
      // Without a video there is nothing to size, so the 0 by 0 result at the end is used instead
      // of asking either source.
      if (current != null && current.getVideo() != null) {
         CellAdaptionComponentAbility componentAbility = this.ability;
         CellSize size;
         // The component's OCR-based size wins; otherwise fall back to the handler's size.
         if (componentAbility != null) {
            size = componentAbility.buildOcrAdaption(this.context, this.aweme, this.ocrLocation, this.container);
            // A null OCR result means the ability gave no size, so control falls through to the
            // handler rather than returning null.
            if (size != null) {
               return size;
            }
         }

         size = this.adClickHandler.getAdSize(this.context, this.aweme, this.container);
         return size;
      }

      return new CellSize(0, 0);
   }

   public CellAdaptionRequest(Context context, Aweme aweme, AdClickHandler adClickHandler, OcrLocation ocrLocation, ViewGroup container, CellAdaptionComponentAbility ability) {
      super();
      this.context = context;
      this.aweme = aweme;
      this.adClickHandler = adClickHandler;
      this.ocrLocation = ocrLocation;
      this.container = container;
      this.ability = ability;
   }
}
