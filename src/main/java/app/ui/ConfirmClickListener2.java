/*
 * Click handler for a keyboard confirm button: it logs the click, emits a confirm event for the
 * bound text field, and then hides the keyboard unless keepKeyboard was set.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ss.android.agilelogger.ALog;

public final class ConfirmClickListener2 implements View.OnClickListener {

    public final EditText editText;
    public final KeyboardHelper3 keyboardHelper;
    public final Activity activity;
    public final boolean keepKeyboard;

    public ConfirmClickListener2(EditText editText2, KeyboardHelper3 keyboardHelper3, boolean z, Activity activity2) {
        this.editText = editText2;
        this.keyboardHelper = keyboardHelper3;
        this.keepKeyboard = z;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ALog.i("ImeServiceImpl", "Keyboard Confirmation Button Clicked");
        // With no text field bound, the click is logged and nothing else happens.
        if (this.editText != null) {
            EditText editText2 = this.editText;
            KeyboardHelper3.emitKeyboardConfirm(editText2);
            // Hiding runs only after the confirm has been emitted, and only when keepKeyboard is
            // false.
            if (!this.keepKeyboard) {
                EditText editText3 = this.editText;
                Activity activity2 = this.activity;
                KeyboardHelper3.hideKeyboard(activity2, editText3);
            }
        }
    }
}
