/*
 * Predicate over a feed item that yields true only for an ad matching at least one of three
 * AdUtils2 type checks and whose survey config does not list the profile survey type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileSurveyFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Aweme aweme = (Aweme) obj;
        SurveyModel surveyModel = AwemeUtils4.getSurveyModel(aweme);
        boolean z = true;
        FeedSurveyConfig feedSurveyConfig;
        List<Integer> multiSurveyTypes;
        // Example: an ad with no survey model passing checkAdTypeB yields true; a non-ad, an ad
        // failing all three checks, or an item listing the profile type yields false.
        if (surveyModel != null && (feedSurveyConfig = surveyModel.config) != null && (multiSurveyTypes = feedSurveyConfig.getMultiSurveyTypes()) != null
                && multiSurveyTypes.contains(SurveyType.PROFILE_TYPE.getType())
                || (!aweme.isAd() || (!AdUtils2.checkAdTypeA(aweme) && !AdUtils2.checkAdTypeB(aweme) && !AdUtils2.checkAdTypeC(aweme)))) {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public ProfileSurveyFilter() {
        super(1);
    }
}
