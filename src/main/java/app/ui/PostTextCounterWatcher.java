/*
 * Keeps the custom post editor within 300 characters and keeps its UI in step with the text. On
 * each change it cuts longer text back to 300 with a toast and writes a "length/300" counter into
 * a counter view cached on the fragment. It then enables the fragment's submit button only when
 * a0.LJJZZI applied to the text gives a non-empty result. The before and after callbacks do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class PostTextCounterWatcher implements TextWatcher {
    public final SubSpaceCustomPostEditFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PostTextCounterWatcher(SubSpaceCustomPostEditFragment subSpaceCustomPostEditFragment) {
        this.fragment = subSpaceCustomPostEditFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text over 300 characters is cut to its first 300 and the cursor is moved to the end; for
        // example, a paste bringing the text to 320 shows the toast and keeps characters 0 to 299.
        // If this watcher sits on that edit text, setText re-enters onTextChanged with exactly 300
        // characters, which passes the check, so the cut runs once.
        if (charSequence != null && charSequence.length() > 300) {
            ToastUtils.showToast(this.fragment.getString(R.string.nkw));
            this.fragment.getEditText().setText(charSequence.subSequence(0, 300));
            this.fragment.getEditText().setSelection(300);
        }
        StringBuilder sb = new StringBuilder();
        Editable liveEditTextText = TextUtils6.hookLiveEditTextText(this.fragment.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGt0vG73AbNVy2iGg2X3mURr+qjfm2Fn2fZICBBLEdeHLJBSfwaw7yt4DBBU3+u5uEOIzFptvaMafN9nch5Beb0/e99yMyXI+wd6wTSYKDF1ojXT4QuvsJer2PW1", null));
        // The count is taken from the edit text as it stands after any cut, giving for example
        // "120/300"; missing text shows "0/300".
        String sb2 = sb.append(liveEditTextText != null ? liveEditTextText.length() : 0).append("/300").toString();
        SubSpaceCustomPostEditFragment host = this.fragment;
        // The counter view is looked up lazily and cached on the fragment
        View counterView = host.counterView;
        if (counterView == null) {
            View root = host.getView();
            // When the fragment has no view yet, null is cached, so the lookup is tried again on
            // the next change.
            if (root != null) {
                counterView = root.findViewById(R.id.wwu);
            } else {
                counterView = null;
            }
            host.counterView = (CounterTextView) counterView;
        }
        ((TextView) counterView).setText(sb2);
        View submitButton = this.fragment.getSubmitButton();
        Editable submitText = TextUtils6.hookLiveEditTextText(this.fragment.getEditText(), new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGt0vG73AbNVy2iGg2X3mURr+qjfm2Fn2fZICBBLEdeHLJBSfwaw7yt4DBBU3+u5uEOIzFptvaMafN9nch5Beb0/e99yMyXI+wd6wTSYKDF1ojXT4QuvsJer2PW1", null));
        CharSequence trimmed;
        // The button is disabled when the text is missing, or when a0.LJJZZI returns null or an
        // empty sequence.
        boolean isEmpty = submitText == null || (trimmed = a0.LJJZZI(submitText)) == null || trimmed.length() == 0;
        submitButton.setEnabled(!isEmpty);
    }
}
