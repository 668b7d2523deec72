/*
 * Builds the card data for a risk warning bar from two parts. The icon combines a theme attribute
 * resolved in the spec's context with a local exclamation icon, and the text is the post's risk
 * content.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRiskModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RiskDataProvider implements CardDataFactory {
    public final Aweme aweme;
    public final RiskInfoBarSpec spec;

    public RiskDataProvider(RiskInfoBarSpec spec) {
        this.spec = spec;
        // Reads the post from the spec during construction, so the spec must assign aweme before
        // it creates this provider.
        this.aweme = this.spec.aweme;
    }

    @Override
    public final CardData2 createData() {
        TUCIconModel iconModel = new TUCIconModel(ThemeAttrResolver2.resolveAttr(R.attr.e7, this.spec.context), IconSource2.LOCAL.ordinal(), R.raw.icon_exclamation_mark_circle, 4);
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        AwemeRiskModel awemeRiskModel = this.aweme.getAwemeRiskModel();
        // A missing risk model or missing content yields empty text instead of null.
        String content = (awemeRiskModel == null || awemeRiskModel.getContent() == null) ? "" : awemeRiskModel.getContent();
        spanTextBuilder.holder.append(content);
        return new WarningLabelModel(iconModel, spanTextBuilder.holder);
    }
}
