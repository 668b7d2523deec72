/*
 * Handles the confirmation event of an appeal dialog: it clears the owner's dialogShowing flag and
 * dismisses the dialog. Then, when the holder's context resolves to an Activity, it shows an
 * auto-dismissing tick toast and logs appeal_submitted with the holder's report method and the
 * stored event name.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class AppealSubmittedListener<T> implements EventConsumer {
    public final DialogInterface dialog;
    public final String eventName;
    public final LiveDialogHolder liveDialogHolder;
    public final AppealOwner owner;

    public AppealSubmittedListener(AppealOwner appealOwner, LiveDialog liveDialog, LiveDialogHolder holder, String str) {
        this.owner = appealOwner;
        this.dialog = liveDialog;
        this.liveDialogHolder = holder;
        this.eventName = str;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("PerceptionMessageHelper$DialogClicked@9290.onClick$4");
        // Clearing the flag and dismissing happen unconditionally. Only the toast and the log
        // depend on a resolvable Activity, so with a null context the event is not logged.
        this.owner.dialogShowing = false;
        this.dialog.dismiss();
        Context context = this.liveDialogHolder.context;
        if (context != null) {
            Activity activity = ActivityResolver.getActivity(context);
            if (activity != null) {
                LiveDialogHolder holder = this.liveDialogHolder;
                String str = this.eventName;
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setMessage(R.string.o19);
                toastBuilder.setIcon(R.raw.icon_tick_fill_small);
                toastBuilder.setIconTintAttr(R.attr.zs);
                toastBuilder.setAutoDismiss(true);
                toastBuilder.show();
                AppealLogger.log(holder.reportMethod, str, "appeal_submitted");
            }
        }
        TraceSection.end("PerceptionMessageHelper$DialogClicked@9290.onClick$4");
    }
}
