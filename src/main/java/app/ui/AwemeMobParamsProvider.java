/*
 * Derives four content-type attributes from the feed item in a FeedParamContext and packs them
 * into a ContentTypeParams. Each attribute is null when its source value is unset, that is zero or
 * empty, and a missing item yields an instance with all four null. The secondary and tertiary
 * builders rerun the same derivation, so each call returns a fresh object built the same way.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeMobParamsProvider implements MobParamsProvider {
    @Override
    public EventParam3 buildParams(FeedParamContext feedParamContext) {
        Aweme aweme = feedParamContext.aweme;
        // With no item there is nothing to derive, so all four attributes stay null instead of
        // failing.
        if (aweme == null) {
            return new ContentTypeParams();
        }
        String shootTabName;
        String contentType;
        String isMultiContent;
        String isOriginal;
        ContentTypeParams params = new ContentTypeParams();

        // Original type 0 means unset; 1..3 map to "0".."2", anything else to ""
        if (aweme.getContentOriginalType() != 0) {
            String str = "";
            // For example, type 3 yields "2", while a type such as 7 leaves str as the empty
            // string, which differs from the null used for type 0.
            switch (aweme.getContentOriginalType()) {
                case 1:
                    str = "0";
                    break;
                case 2:
                    str = "1";
                    break;
                case 3:
                    str = "2";
                    break;
                default:
                    break;
            }
            isOriginal = str;
        } else {
            isOriginal = null;
        }
        params.isOriginal = isOriginal;
        String rawShootTabName = aweme.getShootTabName();
        // The tab name is kept only when it is non-empty and the original type is 2; types 1 and 3
        // drop it even when present.
        if (rawShootTabName == null || rawShootTabName.length() == 0 || aweme.getContentOriginalType() != 2) {
            shootTabName = null;
        } else {
            shootTabName = aweme.getShootTabName();
        }
        params.shootTabName = shootTabName;
        contentType = aweme.getContentType();
        params.publishContentType = contentType == null || contentType.length() == 0 ? null : aweme.getContentType();

        if (aweme.getContentSizeType() != 0) {
            // Size type 2 gives "1", any other non-zero size type gives "0", and zero stays null.
            isMultiContent = aweme.getContentSizeType() == 2 ? "1" : "0";
        } else {
            isMultiContent = null;
        }
        params.isMultiContent = isMultiContent;
        return params;

    }

    @Override
    public EventParam3 buildSecondaryParams(FeedParamContext feedParamContext) {
        return buildParams(feedParamContext);
    }

    @Override
    public EventParam3 buildTertiaryParams(FeedParamContext feedParamContext) {
        return buildParams(feedParamContext);
    }
}
