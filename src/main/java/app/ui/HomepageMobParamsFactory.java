/*
 * Builds HomepageMobParams from the feed context's mob params provider. All three builder methods
 * return a fresh object from the same routine, so they yield equal values.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;

public final class HomepageMobParamsFactory implements MobParamsProvider {

    public static HomepageMobParams _createAwemeParams(FeedParamContext feedParamContext) {
        HomepageMobParams homepageMobParams = new HomepageMobParams();
        String str = null;
        FeedMobParam param;
        IFeedMobParamsProvider iFeedMobParamsProvider = feedParamContext.mobParamsProvider;
        // Either field stays null when the provider is absent or returns a null param; the
        // provider's param is fetched separately for each field.
        homepageMobParams.homepageUid = (iFeedMobParamsProvider != null && (param = iFeedMobParamsProvider.getParam()) != null) ? param.getHomepageUid() : null;
        IFeedMobParamsProvider iFeedMobParamsProvider2 = feedParamContext.mobParamsProvider;
        if (iFeedMobParamsProvider2 != null) {
            FeedMobParam param2 = iFeedMobParamsProvider2.getParam();
            if (param2 != null) {
                str = param2.getProfileEntranceId();
            }
        }
        homepageMobParams.profileEntranceId = str;
        return homepageMobParams;
    }

    @Override
    public final EventParam3 buildParams(FeedParamContext feedParamContext) {
        return _createAwemeParams(feedParamContext);
    }

    @Override
    public final EventParam3 buildEventParams(FeedParamContext feedParamContext) {
        return _createAwemeParams(feedParamContext);
    }

    @Override
    public final EventParam3 buildLogParams(FeedParamContext feedParamContext) {
        return _createAwemeParams(feedParamContext);
    }
}
