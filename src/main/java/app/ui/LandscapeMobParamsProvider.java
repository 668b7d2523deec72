/*
 * Builds LandscapeMobParams for an Aweme taken from a FeedParamContext. Flags are set from
 * AwemeIdUtils checks, and the comment-to-post source fields are optionally read from the
 * navigation arguments. The three build methods share createParams and differ only in whether the
 * source fields are filled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;

/**
 * 埋点参数提供器
 */
public final class LandscapeMobParamsProvider implements MobParamsProvider {

    /**
     * Returns null when the context has no Aweme. Otherwise flag fields that do not apply stay
     * null rather than "0".
     */
    public static LandscapeMobParams createParams(FeedParamContext ctx, boolean withSource) {
        Aweme a = ctx.aweme;
        if (a == null) return null;
        LandscapeMobParams params = new LandscapeMobParams();
        // A text-to-picture Aweme counts as text mode too. Such an item gets isTextMode = "1" and
        // isTextTransPic = "1", while a plain text-mode item gets only isTextMode = "1".
        if (AwemeIdUtils.isTextModeAweme(a) || AwemeIdUtils.isTextTransPicAweme(a)) {
            params.isTextMode = "1";
        }
        if (AwemeIdUtils.isTextTransPicAweme(a)) {
            params.isTextTransPic = "1";
        }
        if (AwemeIdUtils.isCommentToPostAweme(a)) {
            params.isCommentToPost = "1";
        }
        // The source fields are always set to a string when withSource is true. Any null link in
        // provider → param → navArgs → value yields "".
        if (withSource) {
            String groupId = "";
            IFeedMobParamsProvider provider = ctx.mobParamsProvider;
            if (provider != null) {
                FeedParam2 param = provider.getParam();
                if (param != null) {
                    DetailNavArgModel navArgs = param.getNavArgModel();
                    if (navArgs != null) {
                        String gid = navArgs.getCmtToPostSourceGroupId();
                        if (gid != null) groupId = gid;
                    }
                }
            }
            params.cmtToPostSourceGroupId = groupId;
            String linkPos = "";
            // The provider is read again and the whole chain walked a second time to get the link
            // position, independently of the group id lookup.
            provider = ctx.mobParamsProvider;
            if (provider != null) {
                FeedParam2 param = provider.getParam();
                if (param != null) {
                    DetailNavArgModel navArgs = param.getNavArgModel();
                    if (navArgs != null) {
                        String pos = navArgs.getCmtToPostSourceLinkPosition();
                        if (pos != null) linkPos = pos;
                    }
                }
            }
            params.cmtToPostSourceLinkPosition = linkPos;
        }
        return params;
    }

    @Override
    public final EventParam3 buildParams(FeedParamContext ctx) {
        // Only buildParams passes true. The simple and detail variants leave both source fields
        // null.
        return createParams(ctx, true);
    }

    @Override
    public final EventParam3 buildSimpleParams(FeedParamContext ctx) {
        return createParams(ctx, false);
    }

    @Override
    public final EventParam3 buildDetailParams(FeedParamContext ctx) {
        return createParams(ctx, false);
    }
}
