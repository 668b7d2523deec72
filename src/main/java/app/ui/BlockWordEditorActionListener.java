/*
 * Handles the keyboard action on the block-word edit text. For the send action it checks
 * connectivity and blank input, then hands the trimmed word to the edit view's requester and
 * clears the field.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class BlockWordEditorActionListener implements TextView.OnEditorActionListener {
    public final BlockWordEditView editView;

    public BlockWordEditorActionListener(Context context, BlockWordEditView blockWordEditView) {
        this.editView = blockWordEditView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action 4, EditorInfo.IME_ACTION_SEND, is handled; returning false leaves other
        // actions and the rejected cases unconsumed.
        if (i != 4) {
            return false;
        }
        boolean connected;
        try {
            connected = NetworkMonitor.INSTANCE.isConnected();
        } catch (Exception e) {
            // A failing network check counts as offline
            connected = false;
        }
        if (!connected) {
            ToastUtils.showResToast(R.string.owu);
            return false;
        }
        String text = textView.getText().toString();
        if (StringsKt.isBlank(text)) {
            ToastUtils.showResToast(R.string.oo4);
            return false;
        }
        // Surrounding whitespace is trimmed, so "  spam " is sent as "spam"; the third BlockWord
        // argument is 0 here, whereas BlockWordInputView passes 1 or 2 from its switch.
        this.editView.requester.addBlockWord(new BlockWord(-1, StringsKt.trim((CharSequence) text).toString(), 0, ""), false);
        // The field is cleared as soon as the request is issued, before any result arrives, and
        // true marks the action as consumed.
        textView.setText("");
        return true;
    }
}
