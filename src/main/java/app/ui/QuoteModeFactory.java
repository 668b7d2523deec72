/*
 * Turns an optional ReferenceInfo into a QuoteMode. A non-null reference becomes a Reply with flag
 * true, and null becomes the shared None instance.
 */
package app.ui;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;

public final class QuoteModeFactory {
    public static final QuoteModeFactory INSTANCE = new QuoteModeFactory();

    public static QuoteMode createQuoteMode(ReferenceInfo referenceInfo) {
        if (referenceInfo != null) {
            return new QuoteMode.Reply(referenceInfo, true);
        }
        return QuoteMode.None.INSTANCE;
    }
}
