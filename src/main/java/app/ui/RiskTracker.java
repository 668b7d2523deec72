/*
 * Logs an info_bar_show event for the spec's post with its risk content, fixed values for tag,
 * clickability, container and risk type, and the entry source. clear does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRiskModel;

import kotlin.Pair;

public final class RiskTracker implements CardAction {
    public final RiskInfoBarSpec spec;

    public RiskTracker(RiskInfoBarSpec spec) {
        this.spec = spec;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void track() {
        Pair[] pairs;
        pairs = new Pair[8];
        pairs[0] = new Pair<>("group_id", this.spec.aweme.getAid());
        AwemeRiskModel awemeRiskModel = this.spec.aweme.getAwemeRiskModel();
        // A missing risk model or missing content is sent as an empty string, matching the text
        // the provider shows.
        pairs[1] = new Pair<>("content", (awemeRiskModel == null || awemeRiskModel.getContent() == null) ? "" : awemeRiskModel.getContent());
        pairs[2] = new Pair<>("tag_id", "");
        pairs[3] = new Pair<>("tag_category", "");
        pairs[4] = new Pair<>("is_clickable", "0");
        pairs[5] = new Pair<>("container", "left_container");
        pairs[6] = new Pair<>("risk_type", "warn");
        // Unlike the spec's config, which replaces null with an empty string, this passes
        // enterFrom as it is, including null.
        pairs[7] = new Pair<>("enter_from", this.spec.enterFrom);
        EventLogger13.trackEventAll("info_bar_show", MapUtils5.mapOfPairs(pairs));
    }
}
