/*
 * Decides whether an Aweme has a video label to show. It does if videoLabels is non-empty or the
 * relation label exists and is valid, unless the Aweme is an ad whose raw ad has tag position 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeLabelModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel;

import java.util.List;

public final class AwemeLabelChecker {
    public static boolean hasVideoLabels(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        RelationDynamicLabel relationLabel = aweme.getRelationLabel();
        boolean hasRelationLabel = relationLabel != null && relationLabel.isValid();
        if (aweme.isAd()) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            // Position 1 returns false even when labels exist; for example, an ad with two
            // videoLabels still gets false.
            if (awemeRawAd != null && awemeRawAd.getAdTagPosition() == 1) {
                return false;
            }
        }
        List<AwemeLabelModel> videoLabels = aweme.videoLabels;
        return (videoLabels != null && !videoLabels.isEmpty()) || hasRelationLabel;
    }
}
