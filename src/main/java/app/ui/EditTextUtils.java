/*
 * Helpers for EditText fields. Two of them post an EditTextRunnable to the view after 500 ms, and
 * one checks for empty text through ApiCallHooks.
 */
package app.ui;

import Y.EditTextRunnable;

import android.text.TextUtils;
import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;

/** DES: 输入框 工具 */
public final class EditTextUtils {

    @StrategyMarker
    public static final void showKeyboardDelayed(EditText e) {
        HandlerHook.viewPostDelay(e, new EditTextRunnable(e, 36), 500L);
    }

    public static final void requestFocusDelayed(EditText e) {
        e.requestFocus();
        // Focus is taken at once; only the follow-up runnable is delayed.
        HandlerHook.viewPostDelay(e, new EditTextRunnable(e, 37), 500L);
    }

    public static final boolean isTextEmpty(EditText e) {
        EncodedText keyInfo = new EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4NKO7Qcg+jimf8ZZkDAmYC0AtmcJX",
                null);
        // The text is read through ApiCallHooks with the EncodedText token instead of getText.
        // TextUtils.isEmpty then treats null and zero-length text the same way.
        CharSequence txt = ApiCallHooks.getEditTextText(e, keyInfo);
        return TextUtils.isEmpty(txt);
    }
}
