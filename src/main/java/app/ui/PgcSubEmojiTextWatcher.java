/*
 * Applies an input length limit to a sub-space editor's emoji input and keeps its hint, send icon
 * and listener in step with the text. onTextChanged feeds the fragment's emote helper and, unless
 * limitExempt is set, records the inserted range and whether it held a U+FFFC. afterTextChanged
 * reads the text back through TextUtils6.getEditable and compares the helper's length count with
 * the limit. It then either deletes the last insertion or rewrites pasted U+FFFC characters as
 * spaces. beforeTextChanged does nothing, so the range fields keep the last recorded insertion
 * until another overwrites them.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public final class PgcSubEmojiTextWatcher implements TextWatcher {
    public final PGCSubEmojiInputDialogFragment fragment;
    /**
     * Set when the latest recorded insertion held a U+FFFC; cleared when it is rewritten or when
     * the limit is hit.
     */
    public boolean pendingReplace;
    /**
     * Range of the last insertion; -1 until one is recorded, and not updated while limitExempt is
     * set.
     */
    public int changeStart;
    public int changeLength;

    public PgcSubEmojiTextWatcher(PGCSubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
        this.changeStart = -1;
        this.changeLength = -1;
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
        if (fragment.suppressChanges || !fragment.watcherEnabled) return;

        // Deleted characters leave the helper's record first, so the record follows the current
        // text.
        if (before != 0) {
            fragment.emoteFixTextHelper.removeRange(start, start + before);
        }

        if (count != 0) {
            // The stored start and length are what afterTextChanged deletes when the limit is
            // exceeded.
            fragment.emoteFixTextHelper.recordInputIndex = start;
            fragment.emoteFixTextHelper.recordLength = count;

            for (int i = start; i < start + count; i++) {
                // A U+FFFC is recorded only when isKeyboardFirst is true, and each processed
                // change sets that flag at its end.
                if (cs.charAt(i) != '\uFFFC' || fragment.isKeyboardFirst) {
                    fragment.emoteFixTextHelper.recordChar(i, cs.subSequence(i, i + 1));
                }
            }
        }

        if (!fragment.limitExempt && count != 0) {
            for (int i = start; i < start + count; i++) {
                if (cs.charAt(i) == '\uFFFC') {
                    pendingReplace = true;
                    break;
                }
            }
            changeStart = start;
            changeLength = count;
        }

        fragment.isKeyboardFirst = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!fragment.watcherEnabled || fragment.inputEditText == null) return;

        Editable text = TextUtils6.getEditable(fragment.inputEditText,
                new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+y20znkJXxMKycEQ2DSM8VKiuQKpoN8Z4Hs1BJNvyBA51GHYIg6RoLUB51FyqhIq",null)
        );
        // A null editable from getEditable is treated as empty text.
        fragment.inputText = (text == null) ? "" : text.toString();

        boolean isEmpty = TextUtils.isEmpty(fragment.inputText);

        if (fragment.inputListener != null && !fragment.suppressChanges) {
            fragment.inputListener.notifyTextChanged();
        }

        // Empty text shows the hint, clears the emote hint and disables the send icon; otherwise
        // the hint hides and notifyInputStarted fires once until selectionNotified is reset.
        if (isEmpty) {
            ViewUtils2.setViewVisibility(fragment.hintTextView, View.VISIBLE);
            ViewUtils2.hideView(fragment.emoteHintView, View.GONE);
            fragment.emoteHintView.setText("");
            fragment.sendIcon.setClickable(false);
        } else {
            ViewUtils2.setViewVisibility(fragment.hintTextView, View.GONE);

            if (!fragment.selectionNotified && fragment.inputListener != null) {
                fragment.selectionNotified = true;
                fragment.inputListener.notifyInputStarted();
            }

            fragment.sendIcon.setClickable(true);
        }

        fragment.updateSendIcon(isEmpty);

        int count = fragment.emoteFixTextHelper.calculateLength(editable, null);
        // With danmu open the limit is 15; otherwise getMaxInputLength decides, and draftSent
        // lifts the limit altogether.
        int limit = fragment.danmuOpen ? 15 : fragment.getMaxInputLength();

        // While over the limit the selection is captured via TextHelper; once back within it, the
        // saved selection is restored and dropped.
        if (count > limit && !fragment.draftSent) {
            fragment.savedState = TextHelper.captureSelection(fragment.inputEditText, fragment.inputText.length());
        } else {
            TextHelper.restoreSelection(fragment.inputEditText, fragment.savedState);
            fragment.savedState = null;
        }

        int limit2 = fragment.danmuOpen ? 15 : fragment.getMaxInputLength();

        // The whole last insertion is deleted rather than trimmed: with limit 15 and count 17
        // after pasting 4 characters at 12, offsets 12..16 go and the cursor returns to 12.
        if (count > limit2 && !fragment.draftSent) {
            pendingReplace = false;
            ToastUtils.showToast(fragment.danmuOpen ? fragment.getString(R.string.vuy) : fragment.getString(R.string.nkw));
            int start = fragment.emoteFixTextHelper.recordInputIndex;
            (text != null ? text : editable).delete(start, start + fragment.emoteFixTextHelper.recordLength);

            // A failing setSelection is reported as "ttlive_emoji_fragment_error" instead of
            // propagating.
            try {
                fragment.inputEditText.setSelection(fragment.emoteFixTextHelper.recordInputIndex);
            } catch (Exception e) {
                Map<String, String> info = new HashMap<>();
                info.put("error", e.getMessage());
                ErrorLogger8.report(1, "ttlive_emoji_fragment_error", info);
            }
        } else {
            // Within the limit, U+FFFC characters in the last insertion become spaces only when
            // not exempt and not suppressed; the range must have a positive length that still fits
            // both the saved string and the editable.
            if (!fragment.limitExempt && pendingReplace && !fragment.suppressChanges) {
                pendingReplace = false;

                if (changeStart < changeLength + changeStart &&
                        fragment.inputText.length() >= changeStart + changeLength &&
                        text.length() >= changeStart + changeLength) {
                    String replacement = fragment.inputText
                            .substring(changeStart, changeStart + changeLength)
                            .replace('\uFFFC', ' ');
                    text.replace(changeStart, changeStart + changeLength, replacement);
                }
            }
        }

        fragment.emoteSelectListener.getClass();
    }
}
