/*
 * Wraps a CommercialCustomMessage and three strings as a public-screen entry. Its message id is
 * the wrapped message's customMessageId. resolveText turns a Text into display text, preferring
 * the pattern cached for its key over its default pattern.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.CommercialCustomMessage;
import com.bytedance.android.livesdk.model.message.common.Text;

public final class CommercialMessageItem implements HasMessageId, PublicScreenEntry {
    public final CommercialCustomMessage commercialMessage;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    /**
     * The three strings are stored as passed, with no null checks.
     */
    public CommercialMessageItem(CommercialCustomMessage commercialCustomMessage, String str, String str2, String str3) {
        this.commercialMessage = commercialCustomMessage;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    // Prefers the pattern looked up by the text's key and falls back to its default pattern.
    public static String resolveText(Text text) {
        // A null Text yields an empty string.
        if (text != null) {
            String str2 = text.defaultPattern;
            String str3 = text.key;
            String str;
            // A null or empty key skips the cache lookup entirely.
            if (str3 != null && str3.length() != 0) {
                TextPatternCache.getInstance();
                String str4 = text.key;
                str = TextPatternCache.getPattern(str4);
                // An empty cached pattern is treated like a missing one and falls through to
                // defaultPattern.
                if (str != null && str.length() != 0) {
                    return str;
                }
            }
            str = str2;
            // defaultPattern is returned even when it is empty; only a null default falls back to
            // the empty string. Example: key k with no cached pattern and defaultPattern Hi
            // returns Hi.
            if (str2 != null) {
                return str;
            }
        }
        return "";
    }

    @Override
    public final int getItemType() {
        throw null;
    }

    @Override
    public final ShowFlagState getShowFlagState() {
        return null;
    }

    @Override
    public final void setExpanded(boolean z) {
    }

    @Override
    public final Integer getIconResId() {
        throw null;
    }

    @Override
    public final ImageModel getIcon() {
        throw null;
    }

    @Override
    public final long getMessageId() {
        // Reads the id from the wrapped message, so commercialMessage must be non-null whenever
        // this is called.
        return this.commercialMessage.customMessageId;
    }

    @Override
    public final void onAttach() {
    }
}
