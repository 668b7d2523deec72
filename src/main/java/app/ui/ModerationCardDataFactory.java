/*
 * Builds the moderation card model: a color style resolved from a theme attribute through the
 * provider's context, and text from the item's safety-status cover notice, with a string resource
 * as fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.tiktok.lite.R;

public final class ModerationCardDataFactory implements CardDataFactory {
    public final Aweme aweme;
    public final ModerationCardMaskProvider provider;

    public ModerationCardDataFactory(ModerationCardMaskProvider provider) {
        this.provider = provider;
        this.aweme = provider.aweme;
    }

    @Override
    public CardData2 createCardData() {
        CardStyle style = new CardStyle(ColorType.COLOR.ordinal(), 0, ThemeAttrResolver2.resolveColor(R.attr.nu, this.provider.context), 2);
        AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(this.aweme);
        // Stays empty when the safety status, its review result or the notice is null.
        String coverNotice = "";
        if (statusSafety != null) {
            AwemeStatus.ReviewResult reviewResult = statusSafety.getReviewResult();
            if (reviewResult != null) {
                String notice = reviewResult.getCoverNotice();
                if (notice != null) {
                    coverNotice = notice;
                }
            }
        }
        String text = coverNotice;
        // A missing notice and an actual empty notice are treated alike: both are replaced by the
        // resource text.
        if (text.length() == 0) {
            text = this.provider.context.getString(R.string.l3_);
        }
        return new CardModel(style, text, 62, null);
    }
}
