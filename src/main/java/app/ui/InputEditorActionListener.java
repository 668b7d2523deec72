/*
 * Handles IME editor actions for two owners chosen by kind. Kind 0 treats owner as a PiVerifyAssem
 * and turns the done action into a tap on its submit button. Kind 1 treats owner as a
 * LynxInputView: it emits a "confirm" event with the field's text and then, except for next,
 * clears focus. Returning true consumes the action and suppresses the IME's default behavior;
 * returning false leaves it to run.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.ies.xelement.input.LynxInputView;
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem;

public class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public Object owner;

    public static final boolean onEditorActionPiVerify(InputEditorActionListener self, TextView view, int actionId, KeyEvent event) {
        // Only action 6 (done) with an enabled submit button is consumed; otherwise false is
        // returned, so a disabled button never gets a programmatic click.
        if (actionId != 6 || !((PiVerifyAssem) self.owner).getSubmitButton().isEnabled()) {
            return false;
        }
        ((PiVerifyAssem) self.owner).getSubmitButton().performClick();
        return true;
    }

    public static final boolean onEditorActionLynxInput(InputEditorActionListener self, TextView view, int actionId, KeyEvent event) {
        LynxInputView inputView = (LynxInputView) self.owner;
        // Same submit-type filter as the text area listeners: 0, 2, 3, 4, 5 and 6.
        if (actionId == 0 || actionId == 2 || actionId == 3 || actionId == 4 || actionId == 5 || actionId == 6) {
            if (inputView.hasConfirmEvent) {
                EventEmitter4 eventEmitter = inputView.mContext.LLILZIL;
                BaseParams4 params = new DetailParams(inputView.getSign(), "confirm");
                LynxEditText editText = inputView.editText;
                Editable editable = TextUtils6.getText(
                        editText == null ? null : editText,
                        new EncodedString("dzBzEgAjS8/YVFkiQFyNY/5YvW5E5Tb1cuCxHeYGA/Jtubh98g8TG26P4Agf+g==", null)
                );
                // A null Editable from TextUtils6.getText is sent as a null value.
                String value = editable != null ? editable.toString() : null;
                params.addDetail(value, "value");
                eventEmitter.sendCustomEvent(params);
            }
            // Every filtered action except 5 (next) clears focus and is consumed; next returns
            // false so the default move to the following field can still happen.
            if (actionId != 5) {
                inputView.setFocus(false);
                return true;
            }
        }
        return false;
    }

    public InputEditorActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        switch (kind) {
            case 0: return onEditorActionPiVerify(this, view, i, event);
            case 1: return onEditorActionLynxInput(this, view, i, event);
            // Other kinds return false.
            default: return false;
        }
    }
}
