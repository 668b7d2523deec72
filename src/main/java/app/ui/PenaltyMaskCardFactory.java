/*
 * Builds a mask card for a feed item from that item's ecosystem perception infos. buildMaskCard
 * picks the first info whose penalty source is TNS or FQ and whose result is NOT_FOR_FEED or
 * NOT_RECOMMENDED. It then takes that info's mask layer text, or an empty string. It wraps the
 * text in a CardMaskModel with a theme-resolved background and size 72.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.EcosystemPerceptionInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class PenaltyMaskCardFactory implements ComponentDataProvider {
   public final StyleContext styleContext;
   public final Aweme aweme;

   public PenaltyMaskCardFactory(StyleContext styleContext) {
      this.styleContext = styleContext;
      // The item is captured once here. Later reassignment of styleContext.aweme is not seen by
      // this factory.
      this.aweme = styleContext.aweme;
   }

   @Override
   public MaskCard buildMaskCard() {
      List<EcosystemPerceptionInfo> infos = this.aweme.getEcosystemPerceptionInfos();
      Object match = null;
      // Null infos skip the scan, so match stays null and the text ends up empty.
      if (infos != null) {
         Iterator<EcosystemPerceptionInfo> iterator = infos.iterator();

         // First info penalised by TNS or FQ with a feed-restricting result
         while (true) {
            if (iterator.hasNext()) {
               Object candidate = iterator.next();
               EcosystemPerceptionInfo info = (EcosystemPerceptionInfo)candidate;
               EcosystemPerceptionInfo.PenaltySourceEnum source = info.getPenaltySource();
               EcosystemPerceptionInfo.PenaltyResultEnum result = info.getPenaltyResult();
               // Both conditions must hold: a matching source with any other result, or a matching
               // result from another source, is skipped.
               if (source == EcosystemPerceptionInfo.PenaltySourceEnum.TNS || source == EcosystemPerceptionInfo.PenaltySourceEnum.FQ) {
                  if (result == EcosystemPerceptionInfo.PenaltyResultEnum.NOT_FOR_FEED || result == EcosystemPerceptionInfo.PenaltyResultEnum.NOT_RECOMMENDED) {
                     match = candidate;
                     break;
                  }
               }
            } else {
               // Reaching the end of the list without a match also yields null.
               match = null;
               break;
            }
         }
      }

      EcosystemPerceptionInfo matchedInfo = (EcosystemPerceptionInfo)match;
      String maskText;
      if (matchedInfo == null) {
         maskText = "";
      } else {
         String layerText = matchedInfo.getPenaltyMaskLayerText();
         maskText = layerText;
         // A matched info with null layer text is treated as empty, so maskText is never null
         // below.
         if (layerText == null) {
            maskText = "";
         }
      }

      // The background colour is resolved from a theme attribute against the style context's
      // Context. ColorType.COLOR's ordinal selects the colour kind.
      CardBackground background = new CardBackground(ColorType.COLOR.ordinal(), 0, ThemeAttrResolver2.resolveAttr(R.attr.nu, this.styleContext.context), 2);
      String fallback = "";
      // fallback is also empty, so an empty maskText stays empty and any other text is used
      // unchanged.
      String text = maskText.length() != 0 ? maskText : fallback;
      Integer size = 72;

      return new CardMaskModel(background, text, size, null);
   }
}
