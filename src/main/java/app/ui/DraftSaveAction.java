/*
 * One-argument callback run when a draft save completes. It closes the loading dialog, saves a
 * draft through AiLivePhotoDraftHelper under the stored creation id, reports success to the
 * optional callback and logs how long the work took since startTime.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftSaveAction extends LambdaBase implements Function1 {
   public final CreativeLoadingDialog loadingDialog;

   public final int creationId;

   public final Context context;

   public final Function1<Boolean, Unit> callback;

   public final long startTime;

   public DraftSaveAction(CreativeDialogWrapper loadingDialog, int creationId, Context context, Function1 callback, long startTime) {
      super(1);
      this.loadingDialog = loadingDialog;
      this.creationId = creationId;
      this.context = context;
      this.callback = callback;
      this.startTime = startTime;
   }

   /**
    * The dialog and callback may be null, and each is skipped in that case. The callback always
    * receives true once saveDraft returns. Example: a startTime of 1000 and a current time of 1350
    * log duration=350.
    */
   @Override
   public final Object invoke(Object result) {
      CreativeLoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      // The activity is resolved from the stored context only at this point, so saveDraft gets
      // whatever TuxDialogHelper finds now.
      int from = this.creationId;
      HostActivity activity = TuxDialogHelper.findActivity(this.context);
      AiLivePhotoDraftHelper.saveDraft(from, activity);
      Function1<Boolean, Unit> function = this.callback;
      if (function != null) {
         function.invoke(Boolean.TRUE);
      }

      ToolsLog.error(AiAliveLogger.INSTANCE, "AILiveDraftHelper",
            StringBuilderPool.release(StringBuilderPool.obtain().append("saveDraftWithNewCreationId success\uff0cfrom=").append(this.creationId)
            .append(", duration=").append(System.currentTimeMillis() - this.startTime)));
      return Unit.INSTANCE;
   }
}
