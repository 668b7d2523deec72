/*
 * Bottom-sheet dialog for entering text, with a counter that starts at 0/200. onCreate inflates
 * one of two layouts, binds the title, close icon, input, counter and submit button, and sends
 * both close and submit clicks to one DispatchClickListener with tag 60. onStart installs a show
 * listener that makes the sheet non-hideable, and show() focuses the input and opens the keyboard
 * after the dialog appears. When useReportEvents is true, show and dismiss are also tracked
 * through SurveyTracker2 along with the group id, entry, tag and current survey id.
 */
package app.ui;

import listeners.DispatchClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class InputBottomSheetDialog extends SharePanelController5 {

    public final boolean useReportEvents;
    public final String hintText;
    public final TextCallback3 callback;
    public final Long groupId;
    public final String enterFrom;
    public final String extraTag;

    /**
     * Sent as the action value when the dialog is dismissed with tracking on; it starts as click.
     */
    public String actionType;

    public TuxTextView titleView;
    public TuxIconView closeIcon;
    public SearchEditText inputView;
    public TuxTextView counterView;
    public SubmitButton submitButton;
    public View container;
    public BottomSheetBehavior<View> sheetBehavior;
    public final DispatchClickListener clickListener;
    /**
     * Reset to an empty string on every dismiss, whether or not tracking is on.
     */
    public String pendingAction;

    public InputBottomSheetDialog(Context context,
                                  boolean useReportEvents,
                                  String hintText,
                                  TextCallback3 callback,
                                  Long groupId,
                                  String enterFrom,
                                  String extraTag) {
        super(context, R.style.a_e);
        this.useReportEvents = useReportEvents;
        this.hintText = hintText;
        this.callback = callback;
        this.groupId = groupId;
        this.enterFrom = enterFrom;
        this.extraTag = extraTag;
        this.actionType = "click";
        this.clickListener = new DispatchClickListener(this, 60);
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first, so the dismissal is tracked after the dialog has closed,
        // using the survey id SurveyStore holds at that moment.
        super.dismiss();
        if (useReportEvents) {
            SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
            String action = actionType;
            String surveyId = SurveyStore.currentSurveyId;
            Long valueGroup = groupId;
            String entry = enterFrom;
            String tag = extraTag;
            tracker.getClass();
            SurveyTracker2.track(valueGroup, action, surveyId, entry, tag);
        }
        pendingAction = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Window w = getWindow();
            if (w != null) {
                // Integer.MIN_VALUE sets the top flag bit, which is the window flag for drawing
                // system bar backgrounds that setStatusBarColor below depends on; any failure here
                // is logged and does not stop creation.
                w.addFlags(Integer.MIN_VALUE);
            }
        } catch (Exception e) {
            ErrorReporter5.logError(e.getMessage());
        }
        super.onCreate(savedInstanceState);
        // The tracked variant uses a different layout; if a layout lacks one of the ids looked up
        // below, that field is null and its setup is skipped.
        int layoutResId = useReportEvents ? R.layout.b56 : R.layout.bbj;
        setContentView(layoutResId);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent.
            window.setStatusBarColor(0);
        }
        container = findViewById(R.id.pfb);
        titleView = (TuxTextView) findViewById(R.id.znl);
        closeIcon = (TuxIconView) findViewById(R.id.jk7);
        inputView = (SearchEditText) findViewById(R.id.p9q);
        counterView = (TuxTextView) findViewById(R.id.ekh);
        submitButton = (SubmitButton) findViewById(R.id.cds);
        if (closeIcon != null) {
            ViewUtils5.setIconClickListener(closeIcon, clickListener);
        }
        if (submitButton != null) {
            ViewUtils5.setButtonClickListener(submitButton, clickListener);
        }
        // Submit starts disabled and unclickable, and the counter starts at 0/200, before any text
        // is placed in the input.
        if (submitButton != null) {
            submitButton.setEnabled(false);
            submitButton.setClickable(false);
        }
        if (titleView != null) {
            titleView.setText(R.string.k7d);
        }
        if (counterView != null) {
            counterView.setText("0/200");
        }
        // The watcher is attached before hintText is set, so it also runs for the prefilled text;
        // hintText is inserted as real text, not as a hint.
        if (inputView != null) {
            inputView.addTextChangedListener(new TextWatcherDispatcher4(this, 8));
        }
        if (inputView != null) {
            inputView.setText(hintText);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = findViewById(R.id.fdf);
        if (sheet != null) {
            sheet.setBackground(null);
        }
        // Dialog.show() calls onStart before it sends the show message, so a listener set here
        // still fires for the current showing; it replaces any show listener set earlier.
        setOnShowListener(new BottomSheetShowListener2(this, sheet));
    }

    @Override
    public void show() {
        // The API hook may intercept the call to super.show().
        EncodedText sig = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytZpuAzycnpn1gnMaoLhqnxjKgkq6DR72TgzPDsHMMqTe/emE0PpL+SMejyIMp", null);
        ApiHookTracker hooks = new ApiHookTracker();
        Object[] args = new Object[0];
        ExtraInfo9 info = new ExtraInfo9(false, "()V", sig);
        HookContext hook = hooks.runPreInvoke(
                300000,
                "com/google/android/material/bottomsheet/BottomSheetDialog",
                "show",
                this,
                args,
                "void",
                info
        );
        // runPostInvoke is called in both branches, with true as the last argument only when the
        // real super.show() actually ran.
        if (hook.intercepted) {
            hooks.runPostInvoke(300000, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, args, this, info, false);
        } else {
            super.show();
            hooks.runPostInvoke(300000, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, args, this, info, true);
        }
        // Focus and the keyboard are requested even when the hook intercepted the show.
        View editText = inputView;
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            KeyboardUtils.showKeyboard(editText);
        }
        // The show is tracked with the fixed action show, whereas dismiss sends the current
        // actionType.
        if (useReportEvents) {
            SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
            String surveyId = SurveyStore.currentSurveyId;
            Long valueGroup = groupId;
            String entry = enterFrom;
            String tag = extraTag;
            tracker.getClass();
            SurveyTracker2.track(valueGroup, "show", surveyId, entry, tag);
        }
    }
}
