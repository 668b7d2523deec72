/*
 * Keeps the custom post editor in step with its text. Input is capped at 300 characters and a
 * "n/300" counter is refreshed. The confirm button is enabled only while the a0.LJJZZI result of
 * the text is non-empty. The counter view is found in the fragment's view on first use and cached
 * in the fragment's counterView field. Only onTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class CustomPostTextWatcher implements TextWatcher {
    public final SubSpaceCustomPostEditFragment fragment;

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = false;
        if (s != null) {
            // Text of 310 characters shows the nkw toast and is replaced by its first 300, with
            // the cursor at the end. The setText call fires this watcher again with 300
            // characters, which skips this branch.
            if (s.length() > 300) {
                int max = 300;
                ToastUtils.showToast(this.fragment.getString(R.string.nkw));
                this.fragment.getEditText().setText(s.subSequence(0, max));
                this.fragment.getEditText().setSelection(max);
            }
        }
        Editable current = ApiCallHooks.hookLiveEditTextText(fragment.getEditText(), new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWkehRdBNRKoTaUD6d7rL7MZ+jz+Rcd8t5BWQSGQLeGW6R6hkmTxMGqP2wPuXPmDvuVjikrpqX/TJMs/ZrG", null));
        // A null Editable makes the counter read "0/300".
        String text = new StringBuilder().append(current != null ? current.length() : 0).
                append("/300").toString();

        // The counter view is looked up once and stored on the fragment, so later changes skip
        // findViewById.
        if (this.fragment.counterView == null) {
            View view = this.fragment.getView();
            if (view != null) {
                view = view.findViewById(R.id.wwu);
            } else {
                view = null;
            }
            this.fragment.counterView = (ScalableTextView2) view;
        }
        ((TextView)this.fragment.counterView).setText(text);
        View confirmButton = this.fragment.getConfirmButton();
        Editable confirmText = ApiCallHooks.hookLiveEditTextText(this.fragment.getEditText(), new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWkehRdBNRKoTaUD6d7rL7MZ+jz+Rcd8t5BWQSGQLeGW6R6hkmTxMGqP2wPuXPmDvuVjikrpqX/TJMs/ZrG", null));
        CharSequence trimmed;
        // The button is disabled when there is no Editable or when a0.LJJZZI gives null or an
        // empty sequence. Any text with a non-empty result enables it.
        if (confirmText == null || (trimmed = a0.LJJZZI(confirmText)) == null || trimmed.length() == 0) {
            empty = true;
        }
        confirmButton.setEnabled(!empty);
    }

    public CustomPostTextWatcher(SubSpaceCustomPostEditFragment customPostEditFragment) {
        this.fragment = customPostEditFragment;
    }

}
