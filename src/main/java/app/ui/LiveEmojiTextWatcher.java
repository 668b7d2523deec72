/*
 * Keeps a live-chat emoji input box consistent as the user types. onTextChanged logs each inserted
 * range in the fragment's emote helper and notes whether object replacement characters (U+FFFC)
 * arrived. afterTextChanged then refreshes the hint, placeholder and send-button state and
 * enforces a length cap. The fields changeStart, changeLength and pendingReplace carry state from
 * onTextChanged to the afterTextChanged of the same edit, so they depend on the platform calling
 * the three callbacks in order. Over the cap, the last insertion is trimmed; otherwise pasted
 * U+FFFC characters become spaces, and long insertions go to EmojiTextHelper for asynchronous
 * emoji loading.
 */
package app.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.model.InputAttrs;
import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.performance.emote.EmoteFixTextHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LiveEmojiTextWatcher implements TextWatcher {
    public final LiveEmojiInputDialogFragment fragment;
    /**
     * Set when the latest insertion contained a U+FFFC, asking afterTextChanged to turn those
     * characters into spaces; cleared once handled or when the cap fires.
     */
    public boolean pendingReplace;
    /**
     * Re-entry guard: editable.replace inside afterTextChanged fires this watcher again, and the
     * flag keeps that nested call from starting a second truncation.
     */
    public boolean replacing;
    /**
     * Offset and length of the latest insertion; -1 until the first change, then reset to 0 by
     * beforeTextChanged unless changes are suppressed.
     */
    public int changeStart;
    public int changeLength;

    public LiveEmojiTextWatcher(LiveEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
        this.changeStart = -1;
        this.changeLength = -1;
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        // While the fragment suppresses changes, the previous edit's range and flag are left
        // untouched.
        if (fragment.suppressChanges) return;
        changeStart = 0;
        changeLength = 0;
        pendingReplace = false;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
        if (fragment.suppressChanges || !fragment.watcherEnabled) return;

        // Removed or replaced characters leave the helper's record before new ones are added, so
        // the record follows the current text.
        if (before != 0) {
            fragment.emoteHelper.removeRange(start, start + before);
        }

        if (count != 0) {
            // The helper keeps where this insertion began and how long it is; afterTextChanged
            // uses them to pick the range to cut when over the cap.
            fragment.emoteHelper.recordInputIndex = start;
            fragment.emoteHelper.recordLength = count;

            for (int i = start; i < start + count; i++) {
                // A U+FFFC is recorded only when isKeyboardFirst is already true; each processed
                // change sets that flag at its end, so only a change that arrives while it is
                // false skips those characters.
                if (cs.charAt(i) != '\uFFFC' || fragment.isKeyboardFirst) {
                    fragment.emoteHelper.recordChar(i, cs.subSequence(i, i + 1));
                }
            }
        }

        if (count != 0) {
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
        // This check ignores suppressChanges, so hint and button state refresh even for suppressed
        // edits.
        if (!fragment.watcherEnabled || fragment.inputEditText == null) return;

        fragment.inputText = editable.toString();
        boolean isEmpty = TextUtils.isEmpty(fragment.inputText);

        if (fragment.inputPresenter != null && !fragment.suppressChanges) {
            fragment.inputPresenter.notifyTextChanged();
        }

        if (isEmpty) {
            ViewUtils2.setViewVisibility(fragment.emptyHintView, View.VISIBLE);
            ViewUtils2.hideView(fragment.placeholderText, View.GONE);
            fragment.placeholderText.setText("");
            fragment.sendButton.setClickable(false);
        } else {
            InputAttrs attrs = fragment.getInputAttrs();
            // When replying to a user, the first MentionSpan6 must still begin with '@'; if that
            // character was deleted or the span is detached, the span is removed and the
            // placeholder cleared.
            if (attrs != null && !TextUtils.isEmpty(attrs.replyInfo.replyUserName)) {
                MentionSpan6[] spans = editable.getSpans(0, editable.length(), MentionSpan6.class);
                if (spans.length == 0) {
                    ViewUtils2.hideView(fragment.placeholderText, View.GONE);
                    fragment.placeholderText.setText("");
                } else {
                    MentionSpan6 span = spans[0];
                    int start = editable.getSpanStart(span);
                    if (start < 0 || editable.charAt(start) != '@') {
                        editable.removeSpan(span);
                        ViewUtils2.hideView(fragment.placeholderText, View.GONE);
                        fragment.placeholderText.setText("");
                    }
                }
            }

            ViewUtils2.setViewVisibility(fragment.emptyHintView, View.GONE);

            // notifyInputStarted fires once, the first time the text is non-empty while
            // pendingSelectionFlag is false.
            if (!fragment.pendingSelectionFlag && fragment.inputPresenter != null) {
                fragment.pendingSelectionFlag = true;
                fragment.inputPresenter.notifyInputStarted();
            }

            fragment.sendButton.setClickable(true);
        }

        // Tabs are enabled only while the input is empty.
        fragment.setTabsEnabled(isEmpty);
        fragment.tabListener.getClass();

        // Suppressed edits stop here, so they never trigger emoji loading, truncation or character
        // replacement.
        if (fragment.suppressChanges) return;

        // Insertions longer than 3 characters, such as pastes, are converted to emoji spans
        // asynchronously, and SpannableReplaceAction gets this watcher and the editable to put the
        // result back.
        if (changeLength > 3) {
            String portion = fragment.inputText.substring(changeStart, changeStart + changeLength);
            EmojiTextHelper.loadEmojiAsync(
                new SpannableStringBuilder(portion),
                fragment.inputEditText.getResources(),
                fragment,
                new SpannableReplaceAction(this, editable)
            );
        }

        ArrayList<ScaledImageSpan> spans = new ArrayList<>();
        // calculateLength counts the text by the helper's own measure and fills the list with
        // ScaledImageSpan instances; limitExempt lifts the cap of 100.
        int count = fragment.emoteHelper.calculateLength(editable, spans);
        fragment.getClass();

        if (count > 100 && !fragment.limitExempt) {
            pendingReplace = false;
            ToastUtils.showToast(fragment.getString(R.string.nkw));

            try {
                EmoteFixTextHelper helper = fragment.emoteHelper;
                int start = helper.recordInputIndex;
                ScaledImageSpan[] emojiSpans = editable.getSpans(
                    start, start + helper.recordLength, ScaledImageSpan.class);
                fragment.getClass();

                // excess is how far the count is over the cap; a count of 104 gives 4.
                int excess = count - 100;
                start = fragment.emoteHelper.recordInputIndex;
                int end = start + fragment.emoteHelper.recordLength;

                // Without emoji spans in the last insertion, its final excess characters are cut
                // and the cursor placed at the cut; 10 characters inserted at 95 with count 104
                // deletes 101..105 and leaves the cursor at 101.
                if (emojiSpans.length == 0) {
                    int truncateAt = end - excess;
                    editable.delete(truncateAt, end);
                    fragment.inputEditText.setSelection(truncateAt);
                    return;
                }

                // With emoji spans present, the budget is recordLength plus every span's
                // spanLength, minus excess, and EmojiTextHelper.truncate shortens the inserted
                // slice to that before it replaces the original range.
                int totalEmojiLength = fragment.emoteHelper.recordLength;
                for (ScaledImageSpan span : emojiSpans) {
                    totalEmojiLength += span.spanLength;
                }

                CharSequence subText = editable.subSequence(fragment.emoteHelper.recordInputIndex, end);
                SpannableStringBuilder builder = new SpannableStringBuilder(subText);

                if (!replacing) {
                    replacing = true;
                    start = fragment.emoteHelper.recordInputIndex;
                    CharSequence result = EmojiTextHelper.truncate(totalEmojiLength - excess, builder);
                    editable.replace(start, end, result);
                    replacing = false;
                }
            } catch (Exception e) {
                Map<String, String> info = new HashMap<>();
                info.put("error", e.getMessage());
                ErrorLogger8.report(1, "ttlive_emoji_fragment_error", info);
            }
        } else {
            fragment.getClass();

            if (pendingReplace) {
                pendingReplace = false;
                // The first condition holds only for a positive changeLength; the other two make
                // sure the stored range still fits both the saved string and the editable.
                if (changeStart < changeLength + changeStart &&
                    fragment.inputText.length() >= changeStart + changeLength &&
                    editable.length() >= changeStart + changeLength) {
                    String replacement = fragment.inputText
                        .substring(changeStart, changeStart + changeLength)
                        .replace('\uFFFC', ' ');
                    editable.replace(changeStart, changeStart + changeLength, replacement);
                }
            }
        }
    }
}
