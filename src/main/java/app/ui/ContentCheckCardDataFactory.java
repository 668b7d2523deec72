/*
 * Builds the card model for the content-check mask: a color style resolved from a theme attribute
 * through the provider's context, and text taken from the item's safety-status cover notice.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentCheckCardDataFactory implements CardDataFactory {
    public final Aweme aweme;
    public final ContentCheckCardMaskProvider provider;

    public ContentCheckCardDataFactory(ContentCheckCardMaskProvider provider) {
        this.provider = provider;
        this.aweme = provider.aweme;
    }

    @Override
    public CardData2 createCardData() {
        CardStyle style = new CardStyle(ColorType.COLOR.ordinal(), 0, ThemeAttrResolver2.resolveColor(R.attr.a0j, this.provider.context), 2);
        AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(this.aweme);
        // Stays an empty string when the safety status, its review result or the cover notice is
        // null; no fallback text is substituted here.
        String str = "";
        if (statusSafety != null) {
            AwemeStatus.ReviewResult reviewResult = statusSafety.getReviewResult();
            if (reviewResult != null) {
                String coverNotice = reviewResult.getCoverNotice();
                if (coverNotice != null) {
                    str = coverNotice;
                }
            }
        }
        return new CardModel(style, str, 62, null);
    }
}
