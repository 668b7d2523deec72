/*
 * Routes one focus-change event to one of three behaviours chosen by an integer kind, each of
 * which casts the stored target to its own owner type. Kind 0 ties a settings dialog's form-input
 * cursor to focus and hides the soft keyboard when focus is lost. Kinds 1 and 2 expand or collapse
 * an editable field and report its current text to the field's change listener, passing true on
 * focus gain and false on loss. Kind and target must be paired correctly at construction, since no
 * body checks the type before casting.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

import java.util.List;

public class FocusListener2 implements View.OnFocusChangeListener {
    // Selects which of the listener bodies below runs.
    public final int kind;
    /**
     * Its runtime type must match kind: CountDownForAllV2SettingsDialog for 0, MaxLengthEditView
     * for 1, IconEditView for 2; a mismatch throws ClassCastException on the first focus event.
     */
    public Object target;

    public FocusListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                onFocusChangeInput((FocusListener2) this, view, z);
                return;
            case 1:
                onFocusChangeEditView((FocusListener2) this, view, z);
                return;
            case 2:
                onFocusChangeIconEditView((FocusListener2) this, view, z);
                return;
            default:
                return;
        }
    }

    /**
     * The cursor is shown exactly while z is true. Keyboard hiding runs only on focus loss and is
     * skipped silently if the form input, its context or the input-method service is null.
     */
    public static final void onFocusChangeInput(FocusListener2 focusListener2, View view, boolean z) {
        FormInputView formInputView = ((CountDownForAllV2SettingsDialog) focusListener2.target).formInput;
        if (formInputView != null) {
            formInputView.setEditTextIsCursorVisible(z);
        }
        if (!z) {
            FormInputView formInputView2 = ((CountDownForAllV2SettingsDialog) focusListener2.target).formInput;
            if (formInputView2 != null) {
                Context context = formInputView2.getContext();
                List<KeyBoardUtil.AndroidBug5497Workaround> workarounds = KeyBoardUtil.bugWorkarounds;
                if (context != null) {
                    // Hide the soft keyboard once the input loses focus.
                    InputMethodManager manager = (InputMethodManager) SystemServiceHelper.getSystemService(context, "input_method");
                    if (manager != null) {
                        formInputView2.hideSoftInput(manager, 0);
                    }
                }
            }
        }
    }

    /**
     * Focus loss collapses the field: extras are hidden, the minimum height drops to 10 dp,
     * savedHeight is cleared and the text is reported with false. Focus gain reverses this: 60 dp
     * minimum, current height saved, cursor moved to the end and the text reported with true.
     */
    public static final void onFocusChangeEditView(FocusListener2 focusListener2, View view, boolean z) {
        Editable buildEncodedString;
        if (!z) {
            MaxLengthEditView maxLengthEditView = (MaxLengthEditView) focusListener2.target;
            maxLengthEditView.updateVisibility(false);
            TextView textView = maxLengthEditView.editText;
            if (textView != null) {
                textView.setMinHeight(DimensionUtils2.toPixels(DpConverter2.DpToPx(10)));
            }
            // Reset on every collapse; it is only set again from the view's height on the next
            // focus gain.
            maxLengthEditView.savedHeight = 0;
            ReplyCallback replyCallback = maxLengthEditView.changeListener;
            if (replyCallback != null) {
                LiveEditText liveEditText = maxLengthEditView.editText;
                // The listener is still called when editText is null or the reader returns null,
                // receiving null instead of a string.
                String obj = (liveEditText == null || (buildEncodedString = TextUtils6.readLiveEditText(liveEditText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null))) == null) ? null : buildEncodedString.toString();
                replyCallback.onTextChanged(obj, false);
                return;
            }
            return;
        }
        MaxLengthEditView maxLengthEditView2 = (MaxLengthEditView) focusListener2.target;
        // On focus gain this flag is cleared first, before the height change, the selection move
        // and the callback.
        maxLengthEditView2.skipChange = false;
        maxLengthEditView2.updateVisibility(true);
        TextView textView2 = maxLengthEditView2.editText;
        if (textView2 != null) {
            textView2.setMinHeight(DimensionUtils2.toPixels(DpConverter2.DpToPx(60)));
        }
        View view2 = maxLengthEditView2.editText;
        // getHeight returns the size from the last layout pass, so this captures the height before
        // the new 60 dp minimum takes effect; it is 0 when editText is null.
        maxLengthEditView2.savedHeight = view2 != null ? view2.getHeight() : 0;
        // Any Throwable from reading the text or moving the selection is logged under the tag and
        // swallowed, so the callback below still runs.
        try {
            LiveEditText liveEditText2 = maxLengthEditView2.editText;
            if (liveEditText2 != null) {
                Editable hookLiveEditTextText = TextUtils6.hookLiveEditTextText(liveEditText2, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null));
                // Places the cursor after the last character; for example, text "abc" gives
                // selection 3, while empty or null text gives 0.
                liveEditText2.setSelection(hookLiveEditTextText != null ? hookLiveEditTextText.length() : 0);
            }
        } catch (Throwable th) {
            String tag = "TextAreaColumField";
            Logger26.error(tag, String.valueOf(th.getMessage()));
        }
        ReplyCallback replyCallback2 = maxLengthEditView2.changeListener;
        if (replyCallback2 != null) {
            LiveEditText liveEditText3 = maxLengthEditView2.editText;
            String obj2 = (liveEditText3 == null || (buildEncodedString = TextUtils6.readLiveEditText(liveEditText3, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtPWLhN4RLmgaDCg=", null))) == null) ? null : buildEncodedString.toString();
            replyCallback2.onTextChanged(obj2, true);
        }
    }

    /**
     * Follows the same pattern as kind 1 but changes no heights. On focus gain skipChange is
     * cleared after the callback, whereas kind 1 clears it before.
     */
    public static final void onFocusChangeIconEditView(FocusListener2 focusListener2, View view, boolean z) {
        Editable buildEncodedString;
        if (!z) {
            IconEditView iconEditView = (IconEditView) focusListener2.target;
            iconEditView.updateVisibility(false);
            ReplyCallback replyCallback = iconEditView.changeListener;
            if (replyCallback != null) {
                LiveEditText liveEditText = iconEditView.editText;
                // A null editText or a null read result passes null to the listener rather than
                // skipping the call.
                String obj = (liveEditText == null || (buildEncodedString = TextUtils6.readLiveEditText(liveEditText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b", null))) == null) ? null : buildEncodedString.toString();
                replyCallback.onTextChanged(obj, false);
                return;
            }
            return;
        }
        IconEditView iconEditView2 = (IconEditView) focusListener2.target;
        iconEditView2.updateVisibility(true);
        ReplyCallback replyCallback2 = iconEditView2.changeListener;
        if (replyCallback2 != null) {
            LiveEditText liveEditText2 = iconEditView2.editText;
            String obj2 = (liveEditText2 == null || (buildEncodedString = TextUtils6.readLiveEditText(liveEditText2, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b", null))) == null) ? null : buildEncodedString.toString();
            replyCallback2.onTextChanged(obj2, true);
        }
        ((IconEditView) focusListener2.target).skipChange = false;
    }
}
