/*
 * Gates a scene by a random draw against a weight from the GuideOutPushUGTriggerWeightExp weight
 * map. It returns an empty string to pass and "scene_weight_control" to block. An empty scene
 * name, an empty map, a missing entry, or a weight of at least 1.0 always passes. Otherwise a
 * random value is drawn with nextDouble(1.0), and the scene passes only when that value is no
 * greater than the weight. When the experiment's test flag is on, a toast on the top page shows
 * the draw and the weight.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGTriggerWeightExp;

import java.util.Map;

public final class IntelligenceWeightFilter implements PopupFilter {
   public final String sceneName;

   @Override
   public final String getToken() {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.sceneName).append(")..."));
      UniAuthLog.logInfo("IntelligenceWeightFilter");
      // TextUtils.isEmpty is also true for null, so a null scene passes here too.
      if (TextUtils.isEmpty((CharSequence)this.sceneName)) {
         UniAuthLog.logInfo("IntelligenceWeightFilter");
         return "";
      } else {
         GuideOutPushUGTriggerWeightExp.INSTANCE.getClass();
         Map weightMap = GuideOutPushUGTriggerWeightExp.mWeightGroup;
         // With no weights configured at all, every scene passes.
         if (weightMap.isEmpty()) {
            UniAuthLog.logInfo("IntelligenceWeightFilter");
            return "";
         } else {
            Double weight = (Double)weightMap.get(this.sceneName);
            // A scene with no entry skips the draw and falls through to the pass at the end.
            if (weight != null) {
               double targetWeight = ((Number)weight).doubleValue();
               // Written as a negation, so a NaN weight also enters this branch. In that case
               // checkWeight <= NaN is false and the scene is filtered.
               if (!(targetWeight >= (double)1.0F)) {
                  // The generator is seeded from the elapsed realtime clock at the moment of the
                  // call.
                  double checkWeight = BubbleRandomKt.createRandom(SystemClock.elapsedRealtime()).nextDouble(1.0);
                  // The debug toast needs the flag, a top host and a fragment; if any is missing,
                  // it is skipped without affecting the result.
                  if ((Boolean)GuideOutPushUGTriggerWeightExp.toastForTest$delegate.getValue()) {
                     ScenePageHost host = ActivityStack2.getTopActivityHost();
                     if (host != null) {
                        Fragment fragment = host.getFragment();
                        if (fragment != null) {
                           ToastBuilder6 toast = new ToastBuilder6(fragment);
                           String text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pitayaCheck(").append(checkWeight).append(", ").append(targetWeight).append(')'));
                           toast.setText(text);
                           toast.show();
                        }
                     }
                  }

                  // For example, with weight 0.3, a draw of 0.25 passes and a draw of 0.7 is
                  // filtered.
                  if (checkWeight <= targetWeight) {
                     StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pass IntelligenceWeightFilter(").append(checkWeight).append(", ").append(targetWeight).append(')'));
                     UniAuthLog.logInfo("IntelligenceWeightFilter");
                     return "";
                  }

                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered by IntelligenceWeightFilter(").append(checkWeight).append(", ").append(targetWeight).append(')'));
                  UniAuthLog.logInfo("IntelligenceWeightFilter");
                  return "scene_weight_control";
               }
            }

            // Reached both when the weight is at least 1.0 and when the scene has no entry in the
            // map.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pass IntelligenceWeightFilter: ").append(this.sceneName).append(" weight >= 1.0!"));
            UniAuthLog.logInfo("IntelligenceWeightFilter");
            return "";
         }
      }
   }

   public IntelligenceWeightFilter(String sceneName) {
      this.sceneName = sceneName;
   }
}
