/*
 * Describes a warning info bar for one post. It owns a data provider and a tracker, both built
 * with a reference back to this spec. Its config is tagged feed_label and warn and carries the
 * post id and the entry source. It builds an InfoBarComponent from the warning model that its
 * provider produces.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;

public final class RiskInfoBarSpec implements BannerResult<WarningLabelModel> {
    public final Aweme aweme;
    public final CardMaskInfo config;
    public final Context context;
    public final RiskDataProvider dataProvider;
    public final String enterFrom;
    public final RiskTracker tracker;

    public RiskInfoBarSpec(Context context, Aweme aweme, String enterFrom) {
        this.context = context;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        // Order matters here: the provider reads spec.aweme in its constructor, and the config
        // needs both aweme and enterFrom, so those fields are assigned first.
        this.dataProvider = new RiskDataProvider(this);
        this.config = new CardMaskInfo("feed_label", "warn", MapUtils5.mapOfPairs(new Pair<>("item_id", this.aweme.getAid()), new Pair<>("enter_from", this.enterFrom != null ? this.enterFrom : "")));
        this.tracker = new RiskTracker(this);
    }

    @Override
    public final Bindable createComponent(BannerResult componentSpec, CardData2 cardData) {
        // The cast expects card data produced by this spec's provider.
        return new InfoBarComponent(this.context, (WarningLabelModel) cardData);
    }

    @Override
    public final CardMaskInfo getConfig() {
        return this.config;
    }

    @Override
    public final Class<? extends Bindable<WarningLabelModel>> getComponentClass() {
        return InfoBarComponent.class;
    }

    @Override
    public final CardAction getTracker() {
        return this.tracker;
    }

    @Override
    public final CardDataFactory<WarningLabelModel> getDataProvider() {
        return this.dataProvider;
    }
}
