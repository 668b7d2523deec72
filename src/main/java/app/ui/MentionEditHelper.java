/*
 * Edits mention text in an Editable. findMentionText reads the partial name typed after the last
 * '@' before the cursor, deleteMentionBefore erases it, and insertMention turns a User into an
 * '@name' span placed at the selection. MentionSpanData spans mark finished mentions;
 * sortedMentionSpans lists them in order, and insertMention uses that list to refuse duplicates.
 */
package app.ui;

import Y.SpanComparator;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MentionEditHelper {
    /**
     * Null or empty text gives an empty array; otherwise every MentionSpanData span is sorted with
     * a SpanComparator built from the editable.
     */
    public static final MentionSpanData[] sortedMentionSpans(Editable editable) {
        if (editable == null || editable.length() == 0) {
            return new MentionSpanData[0];
        }
        Object[] spans = editable.getSpans(0, editable.length(), MentionSpanData.class);
        Arrays.sort(spans, new SpanComparator(editable, 3));
        return (MentionSpanData[]) spans;
    }
    
    /**
     * Drops every whitespace character, so "Ann Lee" becomes "AnnLee".
     */
    public static String removeWhitespace(String str) {
        return new Regex("\\s").replace(str, "");
    }
    
    public static final void deleteMentionBefore(int cursorIndex, Editable editable) {
        if (editable == null) {
            return;
        }
        String mentionText = findMentionText(cursorIndex, editable);
        // With no pending mention the range is empty and nothing is removed; otherwise the '@'
        // stays and only what follows it goes, e.g. "hi @bo" with cursor 6 deletes indices 4 to 6,
        // leaving "hi @".
        editable.delete(mentionText == null ? cursorIndex : TextUtils.lastIndexOf(editable, '@', cursorIndex - 1) + 1, cursorIndex);
    }
    
    // Text typed after the last '@' before cursorIndex, or null when it is not a pending mention.
    public static final String findMentionText(int cursorIndex, Editable editable) {
        if ((editable == null || editable.length() == 0 ? 1 : 0) != 0 || cursorIndex == 0) {
            return null;
        }
        // Scans from position 0 toward the cursor, keeping the last index holding '@'.
        IntRangeIterator iterator = MathUtils4.range(0, cursorIndex).iterator();
        Object lastMatch = null;
        while (iterator.hasNext) {
            Object index = iterator.next();
            Character character = CharIndexUtils.getOrNull(((Number) index).intValue(), editable);
            if (character != null && character.charValue() == '@') {
                lastMatch = index;
            }
        }
        Integer matchingIndex = (Integer) lastMatch;
        if (matchingIndex == null) {
            return null;
        }
        int startIndex = matchingIndex;
        MentionSpanData[] existingMentions = editable.getSpans(startIndex, cursorIndex, MentionSpanData.class);
        // Any mention span between that '@' and the cursor cancels the match.
        if (existingMentions != null && existingMentions.length != 0) {
            return null;
        }
        String mentionText = editable.subSequence(startIndex + 1, cursorIndex).toString();
        if (StringsKt.contains(mentionText, "  ", false)) {
            return null;
        }
        if (StringsKt.LJJIIZ(mentionText, '\n')) {
            return null;
        }
        // Trimmed text over 24 characters is rejected; e.g. "hey @ann" with cursor 8 yields "ann".
        String trimmedText = StringsKt.trim((CharSequence) mentionText).toString();
        if (trimmedText.length() > 24) {
            return null;
        }
        return trimmedText;
    }
    
    public static final boolean insertMention(User user, AppTextView appTextView, boolean z) {
        boolean z2;
        Editable text = TextUtils6.getEditTextText(appTextView,
                new EncodedReviewText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGxQPPLP1CDHDhAfLG9okLgxeofra+KxNvw=",
                null));
        if (user == null || text == null) {
            return false;
        }
        // Inserted text is '@' plus the nickname without whitespace, so "Ann Lee" gives "@AnnLee"
        // and a null nickname gives "@".
        String mentionName = removeWhitespace(user.getNickname() == null ? "" : user.getNickname());
        int selectionStartIndex = appTextView.getSelectionStart();
        StringBuilder sb = StringBuilderUtils.obtain();
        StringBuilder sb2 = sb;
        sb.append("@");
        sb2.append(mentionName);
        SpannableString mentionSpannable = new SpannableString(StringBuilderUtils.toStringValue(sb));
        String mentionSpanText = mentionSpannable.toString();
        String uid = user.getUid();
        String secUid = user.getSecUid();
        String uniqueId = user.getUniqueId();
        // The id falls back from unique id to short id, then to a non-empty remark name, else the
        // nickname, else an empty string.
        if (uniqueId == null || uniqueId.length() == 0) {
            uniqueId = user.getShortId();
        }
        if (uniqueId == null || uniqueId.length() == 0) {
            if (TextUtils.isEmpty(user.getRemarkName())) {
                uniqueId = user.getNickname();
                if (uniqueId == null) {
                    uniqueId = "";
                }
            } else {
                uniqueId = user.getRemarkName();
                if (uniqueId == null) {
                    uniqueId = "";
                }
            }
        }
        MentionSpanData mentionSpanData = new MentionSpanData(mentionSpanText, uid, secUid, uniqueId, user.getNickname(), user.getAvatarThumb());
        MentionSpanData userSpanData = mentionSpanData;
        // When z is false the name after the '@' is underlined; span failures are swallowed so the
        // insertion still proceeds.
        if (!z) {
            UnderlineSpan underlineSpan = new UnderlineSpan();
            try {
                mentionSpannable.setSpan(underlineSpan, 1, mentionSpannable.length(), 33);
            } catch (Throwable th) {
            }
        }
        try {
            mentionSpannable.setSpan(userSpanData, 0, mentionSpannable.length(), 33);
        } catch (Throwable th2) {
        }
        // Duplicates are found through MentionSpanData equality with spans already in the text; a
        // duplicate shows a toast and inserts nothing.
        if (Arrays.asList(sortedMentionSpans(text)).contains(userSpanData) == true) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(appTextView);
            toastBuilder.setTextResId(R.string.d8i);
            toastBuilder.show();
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            text.insert(0, mentionSpannable);
            text.append((CharSequence)" ");
            z2 = true;
        } else {
            int textLength = text.length();
            if (selectionStartIndex >= 0 && selectionStartIndex <= textLength) {
                // Replace an '@' typed right before the cursor with the mention.
                if (selectionStartIndex > 0 && TextUtils.equals(text.subSequence(selectionStartIndex - 1, selectionStartIndex), "@")) {
                    text.delete(selectionStartIndex - 1, selectionStartIndex);
                    textLength--;
                    selectionStartIndex = selectionStartIndex - 1;
                }
                // e.g. "hi @" with cursor 4 loses its '@', then "@AnnLee" goes in at index 3,
                // giving "hi @AnnLee".
                int insertionIndex = Math.min(textLength, Math.max(0, selectionStartIndex));
                text.insert(insertionIndex, mentionSpannable);
                // When z is false a space follows the mention and the call returns true.
                if (!z) {
                    text.insert(Math.min(insertionIndex + mentionSpannable.length(), text.length()), " ");
                    return true;
                }
            } else if (!z) {
                return true;
            }
            // With z true the result is whether the text was under 60 characters before the
            // mention went in.
            z2 = textLength < 60;
        }
        return z2;
    }
}
