/*
 * Runs one of three deferred UI tasks, chosen by kind. Kinds 0 and 1 hand an authorization failure
 * to ErrorCodeParser.handleFailure and then finish the activity or flow that owned it. Kind 2
 * shows a confirmation sheet for changing a phone or email binding and reports a tracking event.
 * Each constructor stores a target, an argument and two flags in the shared fields, and each
 * static body casts those fields back to the types its kind expects. Every body brackets its work
 * with TraceLogger.begin and end, using the same label for both.
 */
package Y;

import app.ui.ActionType;
import app.ui.BooleanOption;
import app.ui.CoinTaskDialog;
import app.ui.DialogBuilder6;
import app.ui.DialogIconListener;
import app.ui.ErrorCodeParser;
import app.ui.EventBuilder17;
import app.ui.HostActivity;
import app.ui.TextSheetBuilder;
import app.ui.ThirdPartyLoginFlow;
import app.ui.TraceLogger;
import app.ui.TwoStepState;
import app.ui.UnlinkConfirmExitHandler;
import app.ui.UnlinkType;

import android.content.Intent;

import com.ss.android.ugc.aweme.account.eventtracking.bindings.ShowUnlinkPhoneEmailConfirmPageEvent;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS3S0220000_27 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    /**
     * Its type depends on kind: AuthorizeActivity for kind 0, ThirdPartyLoginFlow for kind 1 and
     * I18nSettingManageMyAccountActivity for kind 2. A kind that does not match the stored type
     * fails with ClassCastException when run() casts it.
     */
    public Object target;
    /**
     * A Throwable for the two failure kinds; for kind 2, a DialogBuilder6 that becomes the sheet's
     * content.
     */
    public Object argument;
    /**
     * Both failure constructors set this to true and ignore any caller value. For kind 2 it
     * chooses the phone wording (true) or the email wording (false).
     */
    public boolean firstFlag;
    public boolean secondFlag;

    public ARunnableS3S0220000_27(ThirdPartyLoginFlow target, Throwable argument, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.firstFlag = true;
        this.secondFlag = secondFlag;
    }

    public ARunnableS3S0220000_27(AuthorizeActivity target, Throwable argument, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.firstFlag = true;
        this.secondFlag = secondFlag;
    }

    public ARunnableS3S0220000_27(I18nSettingManageMyAccountActivity target, boolean firstFlag, DialogBuilder6 argument,
            boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.argument = argument;
        this.secondFlag = secondFlag;
    }

    public static final void runAuthorizeActivityFailure(ARunnableS3S0220000_27 runnable) {
        AuthorizeActivity activity = (AuthorizeActivity) runnable.target;
        Throwable error = (Throwable) runnable.argument;
        boolean firstFlag = runnable.firstFlag;
        boolean secondFlag = runnable.secondFlag;
        String _pnsPageId = AuthorizeActivity._pnsPageId;
        TraceLogger.begin("AuthorizeActivity@bcc6.onFailure$1L");
        Intent intent = activity.getIntent();
        // The activity is passed both as the context and as the last argument, the same position
        // kind 1 fills with the flow. finish() runs only after handleFailure returns.
        ErrorCodeParser.handleFailure(activity, error, firstFlag, secondFlag, intent, activity);
        activity.finish();
        TraceLogger.end("AuthorizeActivity@bcc6.onFailure$1L");
    }

    public static final void runAuthorizeProcessorFailure(ARunnableS3S0220000_27 runnable) {
        ThirdPartyLoginFlow processor = (ThirdPartyLoginFlow) runnable.target;
        Throwable ex = (Throwable) runnable.argument;
        boolean firstFlag = runnable.firstFlag;
        boolean secondFlag = runnable.secondFlag;
        TraceLogger.begin("AuthorizeProcessor@b443.onFailure$1L");
        // If isHostGone() is true, the trace is closed here so that begin and end still pair up,
        // and neither handleFailure nor finish runs.
        if (processor.isHostGone()) {
            TraceLogger.end("AuthorizeProcessor@b443.onFailure$1L");
            return;
        }
        // The context and the request intent both come from the flow's host rather than from the
        // flow itself.
        HostActivity guardActivity = processor.host.getFragmentActivity();
        Intent parameter = processor.host.getParameter();
        ErrorCodeParser.handleFailure(guardActivity, ex, firstFlag, secondFlag, parameter, processor);
        processor.finish();
        TraceLogger.end("AuthorizeProcessor@b443.onFailure$1L");
    }

    public static final void runShowChangeBindingsDialog(ARunnableS3S0220000_27 runnable) {
        I18nSettingManageMyAccountActivity activity = (I18nSettingManageMyAccountActivity) runnable.target;
        boolean isPhone = runnable.firstFlag;
        DialogBuilder6 builder = (DialogBuilder6) runnable.argument;
        boolean isEnvSafe = runnable.secondFlag;
        String _pnsPageId2 = I18nSettingManageMyAccountActivity._pnsPageId;
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.showChangeBindings2svConfirmationDialog$1L");
        TextSheetBuilder textSheetBuilder = new TextSheetBuilder(activity);
        textSheetBuilder.titleItem = new DialogIconListener(R.raw.icon_exclamation_mark_circle, 0, activity, Integer.valueOf(R.attr.z2));
        // One isPhone flag selects both the title and the message, so the two texts always
        // describe the same binding type.
        textSheetBuilder.setTitle2(activity.getString(isPhone ? R.string.dws : R.string.dwm));
        textSheetBuilder.setMessage(activity.getString(isPhone ? R.string.dwr : R.string.dwl));
        textSheetBuilder.contentBuilder = builder;
        // The exit handler receives both flags, so its behaviour can depend on the binding type
        // and on the environment state shown in this sheet.
        textSheetBuilder.setExitHandler(new UnlinkConfirmExitHandler(activity, isEnvSafe, isPhone));
        new CoinTaskDialog(textSheetBuilder).show();
        // The event is reported right after show() returns, not when the user answers the sheet.
        EventBuilder17 eventTrack = new ShowUnlinkPhoneEmailConfirmPageEvent();
        // appendParam takes the value first and the key second. is_2sv_on is always DIGITAL_1
        // here, while the other values follow the flags; for example, isEnvSafe true and isPhone
        // false give YES and EMAIL.
        eventTrack.appendParam((isEnvSafe ? BooleanOption.YES : BooleanOption.NO).getValue(), "is_env_safe");
        eventTrack.appendParam((isPhone ? UnlinkType.PHONE : UnlinkType.EMAIL).getValue(), "unlink_type");
        eventTrack.appendParam(ActionType.CHANGE.getValue(), "action_type");
        eventTrack.appendParam(TwoStepState.DIGITAL_1.getValue(), "is_2sv_on");
        eventTrack.report();
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.showChangeBindings2svConfirmationDialog$1L");
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 does nothing.
        switch (this.kind) {
            case 0:
                runAuthorizeActivityFailure(this);
                return;
            case 1:
                runAuthorizeProcessorFailure(this);
                return;
            case 2:
                runShowChangeBindingsDialog(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind, for example "2_" followed by Object's default string, so that
        // instances of different bodies can be told apart.
        return this.kind + "_" + super.toString();
    }
}
