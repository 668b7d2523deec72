/*
 * Keeps a countdown settings dialog in step with its switches, and the $id given to the
 * constructor picks one of two handlers. Case 0 shows or hides the target-score field to match the
 * switch. When that switch is off, case 0 saves the typed text into the dialog's subtitle, clears
 * the input and hides the keyboard; when it is back on, the saved text is restored. Case 1 sets
 * its switch to the inverse of the dialog's autoExpand flag and then copies the switch state back
 * into the flag.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.bytedance.android.livesdk.utils.KeyBoardUtil;

import java.util.List;

public class MultiCheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int $id;
    public Object t;
    public Object second;

    /**
     * Reads the switch's own isChecked() rather than the z argument, so the result follows the
     * switch's state at the time of the call.
     */
    public static final void onCheckedChangedCase0(MultiCheckedChangeListener2 multiCheckedChangeListener2, CompoundButton compoundButton, boolean z) {
        Editable text;
        String str;
        TuxFormView tuxFormView = ((CountdownSettingDialog) multiCheckedChangeListener2.t).targetScoreField;
        if (tuxFormView != null) {
            LiveUtilsKt.setVisibleOrGone(tuxFormView, LiveUtilsKt.isTrue(((SwitchView2) multiCheckedChangeListener2.second).isChecked()));
        }
        if (LiveUtilsKt.isNotTrue(((SwitchView2) multiCheckedChangeListener2.second).isChecked())) {
            CountdownSettingDialog countdownSettingDialog = (CountdownSettingDialog) multiCheckedChangeListener2.t;
            TuxInputBox tuxInputBox2 = countdownSettingDialog.targetScoreInput;
            // A missing input box, text or string saves an empty subtitle instead of null, so
            // turning the switch back on restores an empty field.
            countdownSettingDialog.subtitle = (tuxInputBox2 == null || (text = tuxInputBox2.getText()) == null || (str = text.toString()) == null) ? "" : str;
            TuxInputBox tuxInputBox3 = ((CountdownSettingDialog) multiCheckedChangeListener2.t).targetScoreInput;
            if (tuxInputBox3 != null) {
                // The text is saved before the field is cleared; clearing first would save an
                // empty string.
                tuxInputBox3.editText.setText("");
            }
            TuxInputBox tuxInputBox4 = ((CountdownSettingDialog) multiCheckedChangeListener2.t).targetScoreInput;
            if (tuxInputBox4 != null) {
                Context context = tuxInputBox4.getContext();
                List<KeyBoardUtil.AndroidBug5497Workaround> workarounds = KeyBoardUtil.workarounds;
                if (context != null) {
                    // The keyboard is hidden only when both the context and the input method
                    // service are present.
                    InputMethodManager inputMethodManager = (InputMethodManager) ViewUtils5.getSystemService(context, "input_method");
                    if (inputMethodManager != null) {
                        tuxInputBox4.hideKeyboard(inputMethodManager, 0);
                    }
                }
            }
            return;
        }
        // With the switch on, the text saved on the last switch-off is written back into the
        // input.
        CountdownSettingDialog countdownSettingDialog2 = (CountdownSettingDialog) multiCheckedChangeListener2.t;
        TuxInputBox tuxInputBox5 = countdownSettingDialog2.targetScoreInput;
        if (tuxInputBox5 != null) {
            tuxInputBox5.editText.setText(countdownSettingDialog2.subtitle);
        }
    }

    /**
     * Sets the switch to the inverse of autoExpand, and autoExpand then takes whatever state the
     * switch reports.
     */
    public static final void onCheckedChangedCase1(MultiCheckedChangeListener2 multiCheckedChangeListener2, CompoundButton compoundButton, boolean z) {
        ((SwitchView2) multiCheckedChangeListener2.t).setChecked(!((CountdownSettingDialog) multiCheckedChangeListener2.second).autoExpand);
        ((CountdownSettingDialog) multiCheckedChangeListener2.second).autoExpand = ((SwitchView2) multiCheckedChangeListener2.t).isChecked();
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        switch (this.$id) {
            case 0:
                onCheckedChangedCase0(this, p0, p1);
                return;
            case 1:
                onCheckedChangedCase1(this, p0, p1);
                return;
            default:
                return;
        }
    }

    /**
     * Arguments are stored by index. Case 0 puts the dialog in t and the switch in second; any
     * other index does the reverse, which matches the casts each handler makes.
     */
    public MultiCheckedChangeListener2(SwitchView2 switchView2, CountdownSettingDialog countdownSettingDialog, int i) {
        this.$id = i;
        if (i != 0) {
            this.t = switchView2;
            this.second = countdownSettingDialog;
            return;
        }
        this.t = countdownSettingDialog;
        this.second = switchView2;
    }
}
