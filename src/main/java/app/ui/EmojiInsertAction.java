/*
 * Runs as a one-argument callback bound to one fragment and one fixed string, always returning
 * Unit.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 将文本插入到输入内容开头并写回输入框 */
public final class EmojiInsertAction implements Function1 {
    public final LiveEmojiInputDialogFragment fragment;
    public final String text;

    public EmojiInsertAction(LiveEmojiInputDialogFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        LiveEmojiInputDialogFragment fragment = this.fragment;
        String text = this.text;
        // The argument must be a SpannableStringBuilder or the cast throws; it is changed in place
        // before being set on the field.
        SpannableStringBuilder ssb = (SpannableStringBuilder) arg;
        ViewUtils5.setVisibility(fragment.inputField, 0);
        // With text "ab" and a builder holding "cd", the field ends up showing "abcd".
        ssb.insert(0, text);
        fragment.inputField.setText(ssb);
        return Unit.INSTANCE;
    }
}
