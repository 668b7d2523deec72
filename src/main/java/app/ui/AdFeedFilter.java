/*
 * Predicate over a feed item that yields true only for an ad whose survey config does not list the
 * profile survey type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AdFeedFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Aweme aweme = (Aweme) obj;
        SurveyModel surveyModel = AwemeUtils4.getSurveyModel(aweme);
        boolean z = false;
        FeedSurveyConfig feedSurveyConfig;
        List<Integer> multiSurveyTypes;
        // A null survey model, config or type list counts as the profile type being absent: an ad
        // with no survey model yields true, an ad listing the profile type yields false.
        if (surveyModel == null || (feedSurveyConfig = surveyModel.config) == null || (multiSurveyTypes = feedSurveyConfig.getMultiSurveyTypes()) == null
                || !multiSurveyTypes.contains(SurveyType.PROFILE_TYPE.getType())) {
            z = aweme.isAd();
        }
        return Boolean.valueOf(z);
    }

    public AdFeedFilter() {
        super(1);
    }
}
