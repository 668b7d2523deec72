/*
 * Adds a reused effect to an edit model. It records the effect in the model's default list, fills
 * in effect data for the requested range, and converts that data to a point model, which is
 * appended to the edit model's effect list. When the effect has extra data, the flag check passes
 * and adjustment parameters can be built, the data is rebuilt as the advanced subtype. That
 * subtype is what later makes the track inserter apply its layer, depth and parameters. Colours
 * come from a palette loaded once per instance.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectReuseDetails;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import org.json.JSONObject;

public final class EffectReuseAdder {
   /**
    * Filled in the constructor; an entry is picked for each effect by its position.
    */
   public final int[] colorPalette;

   public EffectReuseAdder() {
      this.colorPalette = ColorPalette.loadColors();
   }

   public final boolean addEffect(EditEffectReuseDetails details, Effect effect, int position, NLEModel model, int videoLength, EditPreviewView previewView, VideoPublishEditModel editModel, boolean wholeVideo) {
      try {
         // The effect is recorded in the default list first, before any later step can throw.
         editModel.creativeModel.editEffectModel.defaultEffectList.add(effect);
         EffectInfo6 info = new EffectInfo6();
         long time;
         if (wholeVideo) {
            time = 0L;
         } else {
            time = details.getStartTime();
         }

         info.startTime = time;
         // For a partial range, the end is capped at the video length. For example, end 12000 with
         // length 10000 gives 10000, and end 8000 gives 8000.
         if (!wholeVideo) {
            long endTime = details.getEndTime();
            long limit = (long) videoLength;
            if (endTime <= limit) {
               limit = details.getEndTime();
            }

            time = limit;
         } else {
            time = (long) videoLength;
         }

         info.endTime = time;
         info.resDir = effect.getUnzipPath();
         info.key = effect.getEffect_id();
         info.name = effect.getName();
         int[] colors = this.colorPalette;
         // Colours cycle through the palette, so position 7 with 5 colours uses entry 2.
         info.selectedColor = colors[position % colors.length];
         info.type = 1;
         info.category = "";
         info.extra = effect.getExtra();
         List<String> challenge = effect.getChallenge();
         String challengeText;
         if (challenge != null) {
            challengeText = ListUtils.join(challenge, ",", null, null, null, 62);
         } else {
            challengeText = null;
         }

         // When the effect has no challenge list, String.valueOf turns the null into the text
         // "null".
         info.challenge = String.valueOf(challengeText);
         // The order is one more than the highest effect order already in the model, so a highest
         // order of 3 gives 4.
         info.originalOrder = EffectOrderFinder.findMaxEffectOrder(model) + 1;
         info.resourceId = effect.getResource_id();
         // The advanced variant is only tried when the effect's extra data is non-empty.
         if (StringUtils.isNotEmpty(effect.getExtra())) {
            boolean enabled = EffectExtraHelper.isEnabledFor(effect, false, "if_capcut");
            String adjustParams = AdjustParamsJson.buildAdjustParams(effect);
            // Both the flag check and a non-null parameter string are required. The new instance
            // then starts empty, so every field has to be filled in again.
            if (enabled && adjustParams != null) {
               AdvancedEffectInfo advanced = new AdvancedEffectInfo();
               info = advanced;
               // Parsing can throw a checked JSON exception, which reaches the caller through
               // rethrow.
               advanced.adjustParams = new JSONObject(adjustParams);
               if (wholeVideo) {
                  time = 0L;
               } else {
                  time = details.getStartTime();
               }

               info.startTime = time;
               if (!wholeVideo) {
                  long endTime = details.getEndTime();
                  long limit = (long) videoLength;
                  if (endTime <= limit) {
                     limit = details.getEndTime();
                  }

                  time = limit;
               } else {
                  time = (long) videoLength;
               }

               info.endTime = time;
               info.resDir = effect.getUnzipPath();
               info.key = effect.getEffect_id();
               info.name = effect.getName();
               colors = this.colorPalette;
               info.selectedColor = colors[position % colors.length];
               info.type = 1;
               info.category = "";
               List<String> advancedChallenge = effect.getChallenge();
               String advancedChallengeText;
               if (advancedChallenge != null) {
                  advancedChallengeText = ListUtils.join(advancedChallenge, ",", null, null, null, 62);
               } else {
                  advancedChallengeText = null;
               }

               info.challenge = String.valueOf(advancedChallengeText);
               info.extra = effect.getExtra();
               info.originalOrder = EffectOrderFinder.findMaxEffectOrder(model) + 1;
               info.resourceId = effect.getResource_id();
            }
         }

         // Not reversed, so the on-screen range equals the stored range.
         EffectPointModel pointModel = EffectPointConverter.toEffectPointModel(info, false, videoLength);
         // The uuid from the converter is replaced with the preview view's state name for this
         // effect, and the shoot way replaces the selection source.
         pointModel.setUuid(previewView.getStateName(info));
         pointModel.setSelectFrom(editModel.mShootWay);
         pointModel.setEntrancePoint("null");
         pointModel.setIndex(-1);
         // Returns the result of adding the point model to the edit model's effect list.
         return editModel.getEditEffectModel().effectList.add(pointModel);
      } catch (Throwable thrown) {
         // Any failure propagates unchanged, including checked exceptions.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as the JSON parsing error) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
