/*
 * Input bar view that inflates a layout holding a root container, a text field and a confirm icon,
 * and lets callers switch between two styles and swap the text watcher. Any view reference can be
 * null if inflation fails, so setStyle and setTextChangedListener check each reference before use.
 * setStyle(true) hides the icon, makes the root transparent and uses one field background;
 * setStyle(false) shows the icon, applies a theme color to the root and uses the other background.
 */
package app.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.tiktok.lite.R;

public final class KeyboardInputView extends RelativeLayout {

    public EditText editText;
    public RelativeLayout rootLayout;
    public FrameLayout confirmIconView;
    public TextWatcher textWatcher;
    public boolean hidden;

    /**
     * Inflation errors are logged and swallowed, followed by a 200 ms sleep, so construction does
     * not throw and any reference not yet assigned stays null.
     */
    public KeyboardInputView(Context context) {
        super(context, null, 0, 0);
        try {
            View view = RelativeLayout.inflate(context, R.layout.dqp, this);
            this.rootLayout = view.findViewById(R.id.nrc);
            this.editText = view.findViewById(R.id.nrd);
            this.confirmIconView = view.findViewById(R.id.nrb);
        } catch (Throwable th) {
            ALog.e("KeyboardInputView", th);
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                ALog.e("KeyboardInputView", e);
            }
        }
    }

    public final FrameLayout getConfirmIconView() {
        return this.confirmIconView;
    }

    /**
     * getKeyboardEt and getEditText return the same field.
     */
    public final EditText getKeyboardEt() {
        return this.editText;
    }

    public final EditText getEditText() {
        return editText;
    }

    public final void setStyle(boolean z) {
        FrameLayout frameLayout = this.confirmIconView;
        if (frameLayout != null) {
            // Passes View.GONE (8) for the true style and View.VISIBLE (0) otherwise.
            ViewUtils5.setVisibility(z ? 8 : 0, frameLayout);
        }
        if (z) {
            RelativeLayout relativeLayout = this.rootLayout;
            if (relativeLayout != null) {
                // Color value 0 is fully transparent.
                relativeLayout.setBackgroundColor(0);
            }
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.setBackgroundResource(R.drawable.cpz);
                return;
            }
            return;
        }
        RelativeLayout relativeLayout2 = this.rootLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setBackgroundColor(ResourceHelper4.getThemeColor(R.attr.yw));
        }
        EditText editText2 = this.editText;
        if (editText2 != null) {
            editText2.setBackgroundResource(R.drawable.cpx);
        }
    }

    public final void setTextChangedListener(TextWatcher textWatcher2) {
        TextWatcher textWatcher3 = this.textWatcher;
        // The previous watcher is detached first, so repeated calls never leave two watchers on
        // the field; passing null only detaches the old one.
        if (!(textWatcher3 == null || this.editText == null)) {
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.removeTextChangedListener(textWatcher3);
            }
        }
        this.textWatcher = textWatcher2;
        if (textWatcher2 != null) {
            EditText editText3 = this.editText;
            if (editText3 != null) {
                editText3.addTextChangedListener(textWatcher2);
            }
        }
    }
}
