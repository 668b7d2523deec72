/*
 * Builds an IM quote for the stored Aweme, keyed by the author uid taken from the Aweme, and
 * passes no attachment type component.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;

public final class AuthorUidQuoteFallback implements QuoteProvider {
    public final Aweme aweme;

    public AuthorUidQuoteFallback(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public final QuoteMode buildQuote(InputSource4 options) {
        Aweme aweme = this.aweme;
        Long uid = LongParser.parseLongOrNull(AwemeExtKt.getAuthorUid(aweme));


        // A null from parseLongOrNull becomes -1, so the quote is still built when the uid does
        // not parse.
        return QuoteFactory.createQuote(aweme, uid != null ? uid : -1L, null);
    }
}
