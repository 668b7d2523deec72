/*
 * Kotlin Function1 bound to HashtagStickerController that handles a chosen hashtag. It first
 * reports the panel-opened event with the hashtag name. While the controller is marked locked, it
 * replaces the partly typed tag before the cursor with "#name", wrapped in a HashtagSpanData span
 * and an underline, followed by a space. It then hides the panel and unlocks. The event report and
 * the edit are each skipped when their view, listener, text or struct is missing.
 */
package app.ui;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.text.hashtag.HashtagSpanData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashtagSelectFunction extends FunctionReferenceImpl implements Function1<HashtagStruct, Unit> {
    public HashtagSelectFunction(Object hashtagStickerController) {
        super(1, hashtagStickerController, HashtagStickerController.class, "selectHashTagCallback", "selectHashTagCallback(Lcom/ss/android/ugc/aweme/sticker/data/HashtagStruct;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(HashtagStruct hashtagStruct) {
        HashtagStruct struct = hashtagStruct;
        HashtagStickerController hashtagStickerController = (HashtagStickerController) this.receiver;
        TextStickerView it = (TextStickerView) hashtagStickerController.lazyStickerView.getValue();
        if (it != null) {
            TextStickerEventListener listener = it.getEventListener();
            if (listener != null) {
                String hashtagName;
                // A null struct or a null name is reported with an empty hashtag name.
                if (struct == null || (hashtagName = struct.getHashtagName()) == null) {
                    hashtagName = "";
                }
                EditHashtagMobParams editHashtagMobParams = new EditHashtagMobParams("caption_mode", hashtagName);
                listener.onPanelOpened(editHashtagMobParams);
            }
        }
        // locked stays true for the whole text edit and is reset only after the panel has been
        // hidden.
        hashtagStickerController.locked = true;
        EditText currentEditText = hashtagStickerController.getEditText();
        if (currentEditText != null) {
            EditText editText = currentEditText;
            Editable editableText = ApiCallHooks.getEditTextText(editText, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGlUIe7S2inHDhAfLGtjill8Wu3DNebP9jTvYmoyWaYmNnGPXQ==", null));
            if (!(struct == null || editableText == null)) {
                int selectionStart = editText.getSelectionStart();
                // Remove the partially typed hashtag before the cursor
                String findHashtagText = TextStickerSpans.findHashtagText(selectionStart, editableText);
                if (findHashtagText == null || findHashtagText.length() == 0) {
                    findHashtagText = "";
                }
                // Deletes the text that findHashtagText returned; for example, with the cursor at
                // 7 and a result of ca, characters 5 to 7 are removed. An empty result deletes
                // nothing.
                editableText.delete(selectionStart - findHashtagText.length(), selectionStart);
                String hashtagName = struct.getHashtagName();
                // The selection is read again after the deletion, because deleting before the
                // cursor moves it.
                int start = editText.getSelectionStart();
                String hashtagText = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("#").append(hashtagName));
                SpannableString hashtagSpannable = new SpannableString(hashtagText);
                String valueOf = String.valueOf(hashtagSpannable);
                String hashtagId = struct.getHashtagId();
                String stickerId = struct.getStickerId();
                int status = struct.getStatus();
                HashtagSpanData hashtagSpanData = new HashtagSpanData(valueOf, hashtagId, stickerId, status);
                int spanLength = hashtagSpannable.length();
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                    // stays outside the span; a failure to set the span is swallowed.
                    hashtagSpannable.setSpan(hashtagSpanData, 0, spanLength, 33);
                } catch (Throwable e) {
                }
                UnderlineSpan underlineSpan = new UnderlineSpan();
                int underlineLength = hashtagSpannable.length();
                try {
                    // The underline starts at index 1, so the leading # is not underlined.
                    hashtagSpannable.setSpan(underlineSpan, 1, underlineLength, 33);
                } catch (Throwable e) {
                }
                // Empty text receives the hashtag at position 0 followed by a trailing space.
                if (TextUtils.isEmpty(editableText)) {
                    editableText.insert(0, hashtagSpannable);
                    editableText.append(" ");
                } else {
                    int length = editableText.length();
                    // A cursor outside 0 to length causes nothing to be inserted at all.
                    if (!(start < 0 || start > length)) {
                        if (start > 0) {
                            CharSequence subSequence = editableText.subSequence(start - 1, start);
                            // A lone # just before the cursor is removed and both the length and
                            // the cursor are moved back by one, which avoids producing ##name.
                            if (TextUtils.equals(subSequence, "#")) {
                                editableText.delete(start - 1, start);
                                length--;
                                start--;
                            }
                        }
                        int insertAt = length;
                        // The insertion point is limited to the text length; for example, a start
                        // of 12 with a length of 10 inserts at 10.
                        if (insertAt > start) {
                            insertAt = start;
                        }
                        editableText.insert(insertAt, hashtagSpannable);
                        int length2 = insertAt + hashtagSpannable.length();
                        // The space goes right after the inserted hashtag, limited to the current
                        // text length.
                        int length3 = editableText.length();
                        if (length2 > length3) {
                            length2 = length3;
                        }
                        editableText.insert(length2, " ");
                    }
                }
            }
        }
        HashtagStickerController.setPanelVisible(hashtagStickerController, false);
        hashtagStickerController.locked = false;
        return Unit.INSTANCE;
    }
}
