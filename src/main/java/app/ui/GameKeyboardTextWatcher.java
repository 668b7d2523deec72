/*
 * Forwards every text change in the game's keyboard input field to the game runtime as an
 * onKeyboardInput JS event whose value is the field's current text. Only onTextChanged does any
 * work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameKeyboardTextWatcher implements TextWatcher {
    public final MiniGameFragment gameFragment;

    public GameKeyboardTextWatcher(MiniGameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The JSON object is created outside the try block, so the event is still emitted, without
        // a value key, if put fails.
        JSONObject jSONObject = new JSONObject();
        try {
            KeyboardInputView keyboardInputView = this.gameFragment.keyboardInput;
            Editable editable = null;
            if (keyboardInputView != null) {
                EditText mKeyboardEt = keyboardInputView.getKeyboardEt();
                if (mKeyboardEt != null) {
                    EncodedText mEncodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehbZbdkiIup8KOOCryrpYUNFCQr7u9i+KqtycW6TH3eAUIbGoofeKE", null);
                    // The current text is read through ApiCallHooks with an EncodedText argument
                    // rather than by calling the EditText directly.
                    editable = ApiCallHooks.getEditTextText(mKeyboardEt, mEncodedText);
                }
            }
            // String.valueOf turns a missing view or field into the literal string "null" instead
            // of leaving out the key.
            jSONObject.put("value", String.valueOf(editable));
        } catch (JSONException e) {
            int blackValue = OptimizerHelper.blackDenseRegionValue;
            MinisLogger.logError("minis-MiniGameFragment", e.getStackTrace().toString());
        }
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = this.gameFragment.gameRuntime;
        // Without a runtime, the change is dropped; nothing is queued.
        if (iMiniGameRuntimeAPI != null) {
            iMiniGameRuntimeAPI.emitJSAPIEvent("onKeyboardInput", jSONObject);
        }
    }
}
