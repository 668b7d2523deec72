/*
 * Decides from a ShortVideoContext whether the post-page mode flag is set and, using that, whether
 * the record and collab checks pass. hasPostPageMode reads a JSON string from the auto-selected
 * anchor infos. The two eligibility checks combine that result with the commerce, mode and
 * paid-collection conditions.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import org.json.JSONObject;

/**
 * 帖子页模式检查工具。
 */
public final class PostPageChecker {

    /**
     * 检查是否有帖子页模式。
     */
    public static final boolean hasPostPageMode(
            ShortVideoContext context) {
        // Any null link or empty string gives false, and any exception, such as one from malformed
        // JSON, is caught and gives false.
        try {
            if (context == null) {
                return false;
            }

            CreativeFlowData creativeFlowData = context.creativeFlowData;
            if (creativeFlowData == null) {
                return false;
            }

            AutoSelectedAnchorInfos anchorInfos =
                    creativeFlowData.getAutoSelectedAnchorInfos();
            if (anchorInfos == null) {
                return false;
            }

            String openPlatFormExtra = anchorInfos
                    .getOpenPlatFormExtra();
            if (openPlatFormExtra == null) {
                return false;
            }

            if (openPlatFormExtra.length() == 0) {
                return false;
            }

            JSONObject jsonObject = new JSONObject(
                    openPlatFormExtra);
            // Only the exact value 1 counts: {"ttg_post_page_mode":1} gives true, while 2, 0 or a
            // missing key give false.
            int ttgPostPageMode = jsonObject.optInt(
                    "ttg_post_page_mode", 0);
            return ttgPostPageMode == 1;
        } catch (Throwable th) {
            Object failure = new ResultFailure(th);
            ResultBox.constructor_impl(failure);
            Boolean fallback = Boolean.FALSE;
            // Returns false on this path, because the result is always a failure here.
            return (Boolean) (ResultBox.isFailure_impl(failure) ? fallback : failure);
        }
    }

    /**
     * 检查当前上下文是否满足条件（帖子页模式下返回 false）。
     */
    public static final boolean isEligibleForRecord(
            ShortVideoContext shortVideoContext) {
        // True only when all of these hold: not a commerce record, not long-video mode, not
        // special mode, an empty paid collection ID and no post-page mode; hasPostPageMode runs
        // last, and only when the other conditions pass.
        return (!ShootContextHelper.isCommerceRecord(shortVideoContext) &&
                (!shortVideoContext.isLongVideoMode()) &&
                (!shortVideoContext.isSpecialMode()) &&
                shortVideoContext.creativeModel.paidContentModel
                        .getCollectionId().length() == 0) &&
                (!hasPostPageMode(shortVideoContext));
    }

    /**
     * 检查当前上下文是否满足条件（合拍或帖子页模式下返回 false）。
     */
    public static final boolean isEligibleForCollab(
            ShortVideoContext shortVideoContext) {
        // Works like the record check but also requires FeatureFlagChecker4.isEnabled(), and it
        // excludes duet mode instead of long-video mode.
        return (!ShootContextHelper.isCommerceRecord(shortVideoContext) &&
                FeatureFlagChecker4.isEnabled() &&
                (!shortVideoContext.isSpecialMode()) &&
                (!shortVideoContext.isDuetMode) &&
                shortVideoContext.creativeModel.paidContentModel
                        .getCollectionId().length() == 0) &&
                (!hasPostPageMode(shortVideoContext));
    }
}
