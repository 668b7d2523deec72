/*
 * Turns a comment's audio Asr status and text into the CharSequence shown for it. It first matches
 * the numeric status to an AsrState, maps that state to an AsrDisplayState, then maps the display
 * state to a string resource or to the Asr text itself. A null comment, a null audio struct or
 * unusable text all end in R.string.dg3.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.CmtAudioStruct;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class CommentAsrTextHelper {
    /**
     * Context must be non-null on every path, since every result except raw text comes from
     * context.getString.
     */
    public static final CharSequence resolveAsrText(Context context, Comment comment) {
        if (comment != null) {
            CmtAudioStruct audio = comment.getAudioStruct();
            if (audio != null) {
                Integer code = audio.getAsrStatus();

                // Find the status whose code matches; a missing status counts as 0
                AsrState state = null;
                // Linear scan over AsrState values; if no code matches, state stays null and the
                // text is shown as-is via AsrText.
                for (AsrState candidate : AsrState.values()) {
                    int candidateCode = candidate.getCode();
                    int statusCode = code == null ? 0 : code;
                    if (candidateCode == statusCode) {
                        state = candidate;
                        break;
                    }
                }

                String text = audio.getAsrText();
                // Text for which a0.LJJJ returns true is turned into null, so the AsrText check
                // below falls back to R.string.dg3.
                if (text == null || a0.LJJJ(text)) {
                    text = null;
                }

                AsrDisplayState displayState;
                if (state != null) {
                    switch (state) {
                        case INIT: {
                            // INIT counts as fetching only while comment.isFetchingAsrText() is
                            // true; otherwise it is shown like a failure.
                            displayState = comment.isFetchingAsrText() ? FetchingState.INSTANCE : FailedAsrState.INSTANCE;
                            break;
                        }
                        case SUCCESS: {
                            // SUCCESS with null text still yields an AsrText; the null is handled
                            // when the string is chosen below.
                            displayState = new AsrText(text);
                            break;
                        }
                        case FAILED:
                        case LANGUAGE_NOT_SUPPORTED: {
                            displayState = FailedAsrState.INSTANCE;
                            break;
                        }
                        case NO_VOICE: {
                            displayState = NoVoiceState.INSTANCE;
                            break;
                        }
                        case SINGING_WITH_TEXT:
                        case SINGING_NO_TEXT: {
                            displayState = SingingState.INSTANCE;
                            break;
                        }
                        default:
                            // Reached for any AsrState constant that is not listed in the cases
                            // above.
                            throw new NoWhenBranchException();
                    }
                } else {
                    displayState = new AsrText(text);
                }

                // 根据 displayState 返回相应字符串资源
                if (displayState instanceof FetchingState) {
                    return context.getString(R.string.dg2);
                } else if (displayState instanceof FailedAsrState) {
                    return context.getString(R.string.dg3);
                } else if (displayState instanceof SingingState) {
                    return context.getString(R.string.dg1);
                } else if (displayState instanceof NoVoiceState) {
                    return context.getString(R.string.dg0);
                } else if (displayState instanceof AsrText) {
                    CharSequence displayText = ((AsrText) displayState).text;
                    // Example: SUCCESS with null text gives AsrText(null), so R.string.dg3 is
                    // returned here.
                    if (displayText == null || a0.LJJJ(displayText)) {
                        return context.getString(R.string.dg3);
                    }
                    return displayText;
                } else {
                    throw new NoWhenBranchException();
                }
            }
        }
        return context.getString(R.string.dg3);
    }
}
