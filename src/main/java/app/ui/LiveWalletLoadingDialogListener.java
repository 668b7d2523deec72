/*
 * When the dialog shows, sends one "livesdk_wallet_loading_dialog_show" event that records the
 * state of the stored context: HostPageUtil's finishing check, whether its SAF scene host is
 * destroyed or released, the current thread, and the resolved activity with its finishing and
 * destroyed flags. Each field repeats its own lookup, and any field whose scene host or activity
 * cannot be found is sent as null rather than skipped.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class LiveWalletLoadingDialogListener implements DialogInterface.OnShowListener {

   public final Context context;

   @Override
   public final void onShow(DialogInterface dialog) {
      EventBuilder builder = LiveEventFactory.createEvent("livesdk_wallet_loading_dialog_show");
      builder.setChannelGlobals();
      builder.putValue(HostPageUtil.isActivityFinishing(this.context), "context_valid");

      SceneHost5 sceneHost = SAFExtensionKt.getSafSceneHost(this.context);
      // Scene flags go out as the strings "true" or "false", whereas the activity flags further
      // down go out as Boolean objects.
      builder.putValue(sceneHost != null ? Boolean.valueOf(SAFExtensionKt.isSceneViewDestroyed(sceneHost)).toString() : null,
            "saf_fragment_destroyed");

      SceneHost5 releasedSceneHost = SAFExtensionKt.getSafSceneHost(this.context);
      builder.putValue(releasedSceneHost != null ? Boolean.valueOf(SAFExtensionKt.isSafReleased(releasedSceneHost)).toString() : null,
            "saf_fragment_released");
      builder.putValue(ViewUtils5.getCurrentThread().toString(), "current_thread");

      // TuxDialogHelper.findActivity resolves the context to an Activity; a null result leaves
      // current_activity, activity_finishing and activity_destroyed null.
      Activity currentActivity = TuxDialogHelper.findActivity(this.context);
      builder.putValue(currentActivity != null ? currentActivity.toString() : null, "current_activity");

      Activity finishingActivity = TuxDialogHelper.findActivity(this.context);
      builder.putValue(finishingActivity != null ? Boolean.valueOf(finishingActivity.isFinishing()) : null, "activity_finishing");

      Activity destroyedActivity = TuxDialogHelper.findActivity(this.context);
      builder.putValue(destroyedActivity != null ? Boolean.valueOf(destroyedActivity.isDestroyed()) : null, "activity_destroyed");

      builder.send();
   }

   public LiveWalletLoadingDialogListener(Context context) {
      this.context = context;
   }
}
