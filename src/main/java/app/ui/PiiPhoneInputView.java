/*
 * Configures an input box with a clear icon and a password-style input type whose text starts
 * hidden. On right-to-left layouts, it sets the edit text's gravity and text alignment to suit
 * that direction.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class PiiPhoneInputView extends BaseInputBoxView {

    public PiiPhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TuxInputBox inputBox = getInputBox();
        inputBox.setClearIconVisible(true);
        inputBox.setInputTypeForPassword(128, true);
        inputBox.setPasswordVisible(false);
        inputBox.setClearIconVisible(true);

        if (RtlUtils4.isRtl(context)) {
            getInputBox().editText.setGravity(8388613);
            getInputBox().setEditTextTextAlignment(5);
        }
    }
}
