/*
 * Finishes hiding the game's keyboard input view. It clears the fragment's navigation-animation
 * flag, dismisses the soft keyboard for the input field and sets the input view to GONE. It then
 * sends the runtime an onKeyboardComplete event carrying the entered text. run wraps this in trace
 * markers and swallows throwables that ExceptionFilter treats as ignorable.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class HideKeyboardRunnable implements Runnable {
    public final MiniGameFragment gameFragment;

    public HideKeyboardRunnable(MiniGameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    public final void hideKeyboardInputView() {
        // The flag is cleared before the early return below, so it is reset even when the view is
        // already hidden.
        this.gameFragment.isNavAnimating = false;
        View view = this.gameFragment.keyboardInput;
        // 8 is View.GONE. An input view that is already gone sends no completion event. A null
        // view does not return here; each later step skips on null instead.
        if (view != null && view.getVisibility() == 8) {
            return;
        }
        KeyboardInputView mKeyboardInput = this.gameFragment.keyboardInput;
        View keyboardEt = mKeyboardInput != null ? mKeyboardInput.getKeyboardEt() : null;
        Context mContext = ContextHolder.get();
        int blackValue = OptimizerHelper.blackDenseRegionValue;
        // Dismissing the soft keyboard needs the field's window token, so it is skipped when there
        // is no field.
        if (keyboardEt != null) {
            ((InputMethodManager) ViewUtils.getSystemService(mContext, "input_method"))
                    .hideSoftInputFromWindow(keyboardEt.getWindowToken(), 0);
        }
        View view3 = this.gameFragment.keyboardInput;
        if (view3 != null) {
            // The previous visibility is read before setVisibility so the helper receives both the
            // old and the new value.
            int i = view3.getVisibility();
            view3.setVisibility(8);
            AttachInfoRecomputeHelper.animateVisibility(i, 8, view3);
        }
        Editable editable = null;
        JSONObject jSONObject = new JSONObject();
        try {
            KeyboardInputView keyboardInputView = this.gameFragment.keyboardInput;
            if (keyboardInputView != null) {
                EditText mKeyboardEt = keyboardInputView.getKeyboardEt();
                if (mKeyboardEt != null) {
                    EncodedText mEncodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehbZbdkiIup8KOOCryrpYUNFCQr7u9i+KqtycW6TH3eAUIbGoofeKE", null);
                    editable = ApiCallHooks.getEditTextText(mKeyboardEt, mEncodedText);
                }
            }
            // The text is read after the view is hidden, which does not clear it, so the event
            // carries the final entered text, or "null" when there is no field.
            jSONObject.put("value", String.valueOf(editable));
        } catch (JSONException e) {
            int blackValue2 = OptimizerHelper.blackDenseRegionValue;
            MinisLogger.logError("minis-MiniGameFragment", e.getStackTrace().toString());
        }
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = this.gameFragment.gameRuntime;
        // The completion event is sent only when a runtime exists; otherwise the hide still
        // happens.
        if (iMiniGameRuntimeAPI != null) {
            iMiniGameRuntimeAPI.emitJSAPIEvent("onKeyboardComplete", jSONObject);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MiniGameFragment@6eb9.hideKeyboardInputViewWithAnimation$1$onAnimationEnd$1");
        try {
            hideKeyboardInputView();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MiniGameFragment@6eb9.hideKeyboardInputViewWithAnimation$1$onAnimationEnd$1");
    }
}
