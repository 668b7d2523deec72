/*
 * Builds a SponsoredLabelSpan for an ad item from its raw ad label. It chooses right-to-left
 * layout when either the context is RTL or the item's description contains RTL characters. Missing
 * ad or label data falls back to null text, fixed numeric defaults and icon type 0.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdLabelFactory {
    public static SponsoredLabelSpan createLabelConfig(Context context, Aweme aweme) {
        // Height and font fall back to 16 and 10 when the label is missing or reports zero or
        // less; for example, a height of 0 gives 16, while a height of 20 is kept.
        SponsoredLabelSpan span = new SponsoredLabelSpan(
            context,
            RtlUtils.isRtl(context) || FormatterProvider.get().hasRtlChars(aweme.getDesc()),
            AdUtils.getLabelBgColor(context, aweme),
            aweme.getAwemeRawAd() != null && aweme.getAwemeRawAd().getLabel() != null ? aweme.getAwemeRawAd().getLabel().getLabelName() : null,
            AdUtils.getLabelTextColor(context, aweme),
            aweme.getAwemeRawAd() != null && aweme.getAwemeRawAd().getLabel() != null && aweme.getAwemeRawAd().getLabel().getHeight().intValue() > 0 ? aweme.getAwemeRawAd().getLabel().getHeight().intValue() : 16,
            aweme.getAwemeRawAd() != null && aweme.getAwemeRawAd().getLabel() != null && aweme.getAwemeRawAd().getLabel().getFont().intValue() > 0 ? aweme.getAwemeRawAd().getLabel().getFont().intValue() : 10,
            aweme.getAwemeRawAd() == null || aweme.getAwemeRawAd().getLabel() == null ? 0 : aweme.getAwemeRawAd().getLabel().getIconType()
        );
        return span;
    }
}
