/*
 * Routes a dialog button click to one of ten handlers selected by the kind fixed at construction.
 * Kinds 0 and 1 send cancel and confirm events through a MaskEventReporter, and kinds 2 to 8 each
 * run a no-argument Function0 stored as the target. Kind 9 merges a FeedbackHost's records into
 * the shared GestureAlarmStore and writes them back. The clicked button index is passed to every
 * handler but none reads it, so one listener behaves the same for any button.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public class ClickListener13 implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be of the type the chosen kind casts to: MaskEventReporter for 0 and 1, Function0 for 2
     * to 8, and FeedbackHost for 9.
     */
    public Object target;

    public ClickListener13(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds new params on every click, sets only the event name, and reports with an empty second
     * argument.
     */
    public static final void reportCancel(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        MaskEventReporter maskEventReporter = (MaskEventReporter) listener.target;
        MaskEventParams maskEventParams = new MaskEventParams();
        maskEventParams.eventName = "cancel";
        maskEventReporter.report(maskEventParams, "");
    }

    public static final void reportConfirm(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        MaskEventReporter maskEventReporter = (MaskEventReporter) listener.target;
        MaskEventParams maskEventParams = new MaskEventParams();
        maskEventParams.eventName = "confirm";
        maskEventReporter.report(maskEventParams, "");
    }

    /**
     * Kinds 2 through 8 all share this body: the target's invoke runs once per click and its
     * result is discarded.
     */
    public static final void invokeFirst(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeSecond(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeThird(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeFourth(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeFifth(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeSixth(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    public static final void invokeSeventh(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Updates both the in-memory GestureAlarmStore.records array and its persisted copy, so later
     * readers of that field see the merged list.
     */
    public static final void saveGestureRecords(ClickListener13 listener, DialogInterface dialogInterface, int which) {
        Keva keva = GestureAlarmStore.repo;
        FeedbackHost feedbackHost = (FeedbackHost) listener.target;
        String[] records = GestureAlarmStore.records;
        // Merge the host's records with the stored ones and persist the result
        String[] mergedRecords = GestureAlarmStore.records = (String[]) ArrayUtils.concat(feedbackHost.getRecords(false), records);
        // Writes the merged array under the gesture_alarm_records key.
        GestureAlarmStore.repo.storeStringArray("gesture_alarm_records", mergedRecords);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any unknown kind returns without effect, so a mismatched kind ignores the click instead
        // of failing.
        switch (this.kind) {
            case 0:
                reportCancel((ClickListener13) this, dialogInterface, which);
                return;
            case 1:
                reportConfirm((ClickListener13) this, dialogInterface, which);
                return;
            case 2:
                invokeFirst((ClickListener13) this, dialogInterface, which);
                return;
            case 3:
                invokeSecond((ClickListener13) this, dialogInterface, which);
                return;
            case 4:
                invokeThird((ClickListener13) this, dialogInterface, which);
                return;
            case 5:
                invokeFourth((ClickListener13) this, dialogInterface, which);
                return;
            case 6:
                invokeFifth((ClickListener13) this, dialogInterface, which);
                return;
            case 7:
                invokeSixth((ClickListener13) this, dialogInterface, which);
                return;
            case 8:
                invokeSeventh((ClickListener13) this, dialogInterface, which);
                return;
            case 9:
                saveGestureRecords((ClickListener13) this, dialogInterface, which);
                return;
            default:
                return;
        }
    }
}
