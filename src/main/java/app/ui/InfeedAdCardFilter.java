/*
 * Decides whether a feed item matches: it does when its card insert type is 10 or 13, when the
 * type is 55 and the raw ad's anole components include the in-feed playable key, or when the raw
 * ad is a playable or landing ad or FeedFilterHelper says to filter the aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class InfeedAdCardFilter extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    public InfeedAdCardFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AwemeFeedItem awemeFeedItem) {
        CardInsertInfo cardInsertInfo = awemeFeedItem.aweme.getCardInsertInfo();
        // Starts as a match; only the innermost branch, reached when every check fails, clears it.
        boolean z = true;
        // A null card insert info does not match here and falls through to the remaining checks.
        if (cardInsertInfo == null || cardInsertInfo.getCardType() != 10) {
            CardInsertInfo cardInsertInfo1 = awemeFeedItem.aweme.getCardInsertInfo();
            if (cardInsertInfo1 == null || cardInsertInfo1.getCardType() != 13) {
                Aweme aweme = awemeFeedItem.aweme;
                CardInsertInfo cardInsertInfo2;
                AwemeRawAd awemeRawAd;
                AnoleModel anoleModel;
                Map<String, AnoleComponentModel> components;
                // Card type 55 only counts when its ad carries an in-feed playable component
                if ((aweme == null || (cardInsertInfo2 = aweme.getCardInsertInfo()) == null
                        || cardInsertInfo2.getCardType() != 55 || (awemeRawAd = aweme.getAwemeRawAd()) == null
                        || (anoleModel = awemeRawAd.getAnoleModel()) == null
                        || (components = anoleModel.getComponents()) == null
                        || !components.containsKey(ComponentType7.INFEED_PLAYABLE.getType()))
                        && (!AdTypeChecker.isPlayableAd(awemeFeedItem.aweme.getAwemeRawAd())
                        && !FeedFilterHelper.shouldFilter(awemeFeedItem.aweme)
                        && !AdTypeChecker.isLandingAd(awemeFeedItem.aweme.getAwemeRawAd()))) {
                    // For example, type 55 without the playable component still matches if the ad
                    // is a landing ad.
                    z = false;
                }
            }
        }
        return z;
    }
}
