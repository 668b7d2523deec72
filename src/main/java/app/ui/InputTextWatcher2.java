/*
 * Sends whatever is typed into an emoji input dialog's field as soon as it changes, then clears
 * the field. Empty text returns early; a null editable is sent as an empty string. Sending needs
 * the dialog's context, but the clear runs whether or not there is one.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.badge.LiveSubscribeEmojiInputDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class InputTextWatcher2 implements TextWatcher {
    public final LiveSubscribeEmojiInputDialog dialog;
    public final View view;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public InputTextWatcher2(LiveSubscribeEmojiInputDialog liveSubscribeEmojiInputDialog, View view) {
        this.dialog = liveSubscribeEmojiInputDialog;
        this.view = view;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        if (editable != null) {
            String text = editable.toString();
            // Clearing the field below triggers this again with empty text
            if (text != null && text.length() == 0) {
                return;
            }
            // The text is known to be non-empty here; the null fallback only guards toString.
            obj = editable.toString();
            if (obj == null) {
                obj = "";
            }
        } else {
            // A null editable still goes on to send and clear, with empty text.
            obj = "";
        }
        // Without a context the text is dropped, yet the field below is still cleared.
        Context context = this.dialog.getContext();
        if (context != null) {
            this.dialog.sendText(context, obj);
        }
        ((TextView) this.view.findViewById(R.id.kd_)).setText((CharSequence) null);
    }
}
