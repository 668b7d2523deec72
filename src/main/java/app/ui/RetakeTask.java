/*
 * Task10 with a Unit result that bundles the Activity, the RetakeVideoContext, the edit model, an
 * NLEModel and a boolean flag. All five are public final fields set once in the constructor.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class RetakeTask extends Task10<Unit> {
   public final Activity activity;
   public final RetakeVideoContext videoContext;
   public final VideoPublishEditModel editModel;
   public final boolean flag;
   public final NLEModel nleModel;

   public RetakeTask(Activity activity, RetakeVideoContext context,
                     VideoPublishEditModel model, boolean flag, NLEModel nleModel) {
      this.activity = activity;
      this.videoContext = context;
      this.editModel = model;
      this.flag = flag;
      this.nleModel = nleModel;
   }
}
