/*
 * True only when landingBack is set and backUrl is null or empty; in that case includeDraft
 * decides. A non-empty backUrl gives false, and the model must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PostLandingModel;

/**
 * 检查发布落地页设置，是否需要回到草稿箱。
 */
public final class PostLandingChecker {

    public static final boolean isLandingBackToDraft(PostLandingModel postLandingModel) {
        boolean landingBack = postLandingModel.landingBack;
        if (!landingBack) return false;
        String backUrl = postLandingModel.backUrl;
        boolean noBackUrl = backUrl == null || backUrl.length() == 0;
        if (noBackUrl) return postLandingModel.includeDraft;
        return false;
    }
}
