/*
 * Runs when the default action of the perception dialog is clicked. It reports a click on the
 * default tab, closes the dialog shared through a value box, then hands the dialog's scene to an
 * optional callback. PerceptionDialogObserver creates this action before building the dialog and
 * fills the box only afterwards, so the box is read at click time.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Default-tab click action for the perception-center dialog.
 *
 * <p>Reports the click, dismisses the dialog held in the value box and passes the dialog
 * scene to the default callback if one is set.</p>
 */
public final class DefaultTabClickAction extends LambdaBase implements Function0 {

    public final PunishEventInfo punishInfo;
    public final PerceptionDialogInfo info;
    /**
     * PerceptionDialogObserver passes its isAnchor flag in this slot.
     */
    public final boolean isLinking;
    public final boolean isHost;
    /**
     * Read on each click rather than at construction, because the observer stores the dialog here
     * only after this action has been created.
     */
    public final ValueBox<LiveDialog> dialogRef;
    public final Function1<Integer, Unit> defaultCallback;

    public DefaultTabClickAction(PunishEventInfo punishInfo, PerceptionDialogInfo info, boolean isLinking, boolean isHost, ValueBox<LiveDialog> dialogRef, Function1<? super Integer, Unit> defaultCallback) {
        super(0);
        this.punishInfo = punishInfo;
        this.info = info;
        this.isLinking = isLinking;
        this.isHost = isHost;
        this.dialogRef = dialogRef;
        this.defaultCallback = (Function1<Integer, Unit>) defaultCallback;
    }

    @Override
    public Object invoke() {
        PunishEventInfo punishInfo = this.punishInfo;
        PerceptionDialogInfo info = this.info;
        boolean isLinking = this.isLinking;
        boolean isHost = this.isHost;
        CoHostRequestHelper.reportDialogEvent(info, punishInfo, "click", "default_tab", isLinking, isHost);
        LiveDialog existingDialog = this.dialogRef.element;
        Function1<Integer, Unit> callback = this.defaultCallback;
        // An empty box skips dismissal only. The report above has already been sent, and the
        // callback below still runs.
        if (existingDialog != null) {
            existingDialog.dismiss();
            DialogHelper2.dismissSafely(existingDialog);
        }
        if (callback != null) {
            callback.invoke(info.scene);
            return Unit.INSTANCE;
        }
        // Without a callback the caller receives null instead of Unit.
        return null;
    }
}
