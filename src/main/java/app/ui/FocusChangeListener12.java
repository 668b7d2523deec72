/*
 * Forwards view focus changes to one of four targets, chosen by kind. OtpInputView and
 * PinInputView just store the focus flag and redraw. A keyboard panel runs its focus callback only
 * when enabled. A prompt scene tracks whether its input is focused, logs a click event on focus,
 * and shows or hides the soft keyboard for its edit text.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tools.utils.KeyboardUtils;

public class FocusChangeListener12 implements android.view.View.OnFocusChangeListener {

    /**
     * invalidate runs after the state is stored, so the redraw it schedules sees the new focus
     * value.
     */
    public static final void onFocusChangeOtp(FocusChangeListener12 self, View v, boolean hasFocus) {
        ((OtpInputView) self.target).setFocusState(hasFocus);
        ((OtpInputView) self.target).invalidate();
    }

    public static final void onFocusChangeKeyboardPanel(FocusChangeListener12 self, View v, boolean hasFocus) {
        // The callback runs only when focus is gained and the panel's AigcCreateState reports
        // enabled. Losing focus does nothing here.
        if (!hasFocus) return;
        if (!((AigcCreateState) ((KeyboardPanelFragment) self.target).getPanelState().state).enabled) return;
        ((EditTextActions) ((KeyboardPanelFragment) self.target).getEditTextActions()).onFocusCallback.invoke();
    }

    public static final void onFocusChangePrompt(FocusChangeListener12 self, View v, boolean hasFocus) {
        Context context;
        if (hasFocus) {
            ((AIPlaygroundPromptScene) self.target).inputFocused = true;
            ((AIPlaygroundPromptActions) ((AIPlaygroundPromptScene) self.target).getActions()).mobClickEvent.invoke("click_prompt_input");
            ((AIPlaygroundPromptScene) self.target).getInputEditText().requestFocus();

            // Without a scene context, only the keyboard call is skipped. The flag, the logged
            // event and the focus request have already happened.
            context = ((AIPlaygroundPromptScene) self.target).getSceneContext();
            if (context != null) {
                KeyboardUtils.showKeyboard(context, ((AIPlaygroundPromptScene) self.target).getInputEditText());
            }
        } else {
            ((AIPlaygroundPromptScene) self.target).inputFocused = false;
            // Losing focus clears the flag and hides the keyboard from the same edit text. No
            // event is logged on this path.
            context = ((AIPlaygroundPromptScene) self.target).getSceneContext();
            if (context != null) {
                KeyboardUtils.hideKeyboard(context, ((AIPlaygroundPromptScene) self.target).getInputEditText());
            }
        }
    }

    public static final void onFocusChangePin(FocusChangeListener12 self, View v, boolean hasFocus) {
        ((PinInputView) self.target).setFocusState(hasFocus);
        ((PinInputView) self.target).invalidate();
    }
    public final int kind;
    public Object target;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0 -> onFocusChangeOtp(this, v, hasFocus);
            case 1 -> onFocusChangeKeyboardPanel(this, v, hasFocus);
            case 2 -> onFocusChangePrompt(this, v, hasFocus);
            case 3 -> onFocusChangePin(this, v, hasFocus);
        }
    }
    public FocusChangeListener12(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
