/*
 * Shows the soft keyboard for the edit text when it gains focus and hides it when focus is lost,
 * using the host context for both calls.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final DslBoardEditText editor;

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            KeyBoardUtil.showKeyboard(DisplayUtils3.getHostContext(), editor);
        } else {
            KeyBoardUtil.hideKeyboard(DisplayUtils3.getHostContext(), editor);
        }
    }

    public KeyboardFocusListener(DslBoardEditText dslBoardEditText) {
        this.editor = dslBoardEditText;
    }
}
