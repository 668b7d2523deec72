/*
 * Lifecycle listener whose only work is filling a creative model with blank default sub-models;
 * the prepare, start and finish hooks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.VideoAnimModel;

import java.util.ArrayList;

public final class DefaultCreativeModelInitializer implements EditLifecycleListener {
   @Override
   public final void onPrepare(CreativeModel model) {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void initModels(CreativeModel model) {
      // Fresh empty lists, no filter, beautyFace -1, an empty activity id and selectedMvTactIndex
      // 0, in the same argument order EditEffectModelCreator reads; each call replaces any
      // existing effect model.
      model.editEffectModel = new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "",
              false, false, new ArrayList<String>(),
              new ArrayList(), new ArrayList<VideoAnimModel>(), new ArrayList<String>(), new ArrayList<String>(),
              new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), 0);
      model.nleInfoModel = new NLEInfoModel("", "", 0, null, true, null);
      // Almost every argument is null, zero or false; the trailing -1 and 3 are the only non-blank
      // values.
      model.autoCutModel = new AutoCutModel(null, null, null, null, 0, 0, false,
              false, null, null, null, null, 0, 0, false, null,
              null, null, null, null, null,
              null, null,
              0, null, false, null, 0, 0, null, false, false,
              null, null, -1, 3, null);
      // Replaces any live record model with one that holds an empty list.
      model.liveRecordModel = new LiveRecordModel(new ArrayList());
   }

   @Override
   public final void onFinish() {
   }
}
