/*
 * An edit text that takes focus and asks for the soft keyboard when attached, and drops focus when
 * detached. Back key presses and delete on empty text are reported to one KeyImeListener; the
 * delete case arrives through the DeleteKeyInputConnection wrapped around each input connection.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.tiktok.lite.R;

public final class ImeAwareEditText extends SearchEditText {
    public KeyImeListener keyImeListener;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Focus is requested before showSoftInput so the keyboard targets this view; flag 1 is
        // SHOW_IMPLICIT.
        requestFocus();
        ((InputMethodManager) SystemServiceHelper.getSystemService(getContext(), "input_method")).showSoftInput(this, 1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearFocus();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        if (connection == null) {
            // With no base connection there is nothing to wrap, so delete on empty text is not
            // reported.
            return null;
        }
        return new DeleteKeyInputConnection(this, connection);
    }

    public final void setKeyImeChangeListener$im_sticker_impl_release(KeyImeListener keyImeListener2) {
        this.keyImeListener = keyImeListener2;
    }

    public ImeAwareEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.x5);
    }

    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        KeyImeListener keyImeListener2;
        // Key code 4 is KEYCODE_BACK on ACTION_DOWN; returning false lets the event continue to
        // the input method after the listener runs.
        if (keyEvent != null && keyEvent.getAction() == 0) {
            int keyCode = keyEvent.getKeyCode();
            if (4 == keyCode && (keyImeListener2 = this.keyImeListener) != null) {
                keyImeListener2.onBackPressed();
            }
        }
        return false;
    }
}
