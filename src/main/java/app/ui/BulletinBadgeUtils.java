/*
 * Decides whether a bulletin item's style carries usable badge images for the right, left or top
 * corners. A slot counts only when its resource is non-null and passes isImageResourceValid, and a
 * null style struct or badge model counts as no badge. The right and left checks depend on whether
 * comments are enabled, so for a given non-null ability at most one of them can be true, while the
 * top check ignores ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleBadgeModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

final public class BulletinBadgeUtils {
    /**
     * Returns false for a null ability or when comments are enabled, and otherwise true if
     * top-right or bottom-right is valid. For example, with comments off and only bottom-right
     * valid, the result is true.
     */
    public static final boolean hasRightBadgeSources(BulletinBaseItem item, BulletinCommonAbility ability) {
        if (ability == null || ability.isCommentEnabled()) {
            return false;
        } else {
            BulletinStyleStruct style = item.getBulletinStyleStruct();
            if (style != null){
                BulletinStyleBadgeModel badge = style.badgeModel;
                if (badge != null) {
                    BulletinGeckoResourceModel resource = badge.topRightSources;
                    if (resource != null && BulletinSettingsUtilsKt.isImageResourceValid(resource)) {
                        return true;
                    }
                }
            }

            style = item.getBulletinStyleStruct();
            if (style != null){
                BulletinStyleBadgeModel badgeModel = style.badgeModel;
                if (badgeModel != null) {
                    BulletinGeckoResourceModel resource = badgeModel.bottomRightSources;
                    if (resource != null && BulletinSettingsUtilsKt.isImageResourceValid(resource)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }
    /**
     * Mirrors the right-side check: false for a null ability or when comments are disabled, and
     * otherwise true if top-left or bottom-left is valid.
     */
    public static final boolean hasLeftBadgeSources(BulletinBaseItem item, BulletinCommonAbility ability) {
        if (ability == null || !ability.isCommentEnabled()) {
            return false;
        } else {
            BulletinGeckoResourceModel bottomLeft;
            BulletinStyleStruct styleStruct = item.getBulletinStyleStruct();
            if (styleStruct != null) {
                BulletinStyleBadgeModel badgeModel = styleStruct.badgeModel;
                if (badgeModel != null) {
                    BulletinGeckoResourceModel topLeft = badgeModel.topLeftSources;
                    if (topLeft != null && BulletinSettingsUtilsKt.isImageResourceValid(topLeft)) {
                        return true;
                    }
                }
            }

            styleStruct = item.getBulletinStyleStruct();
            if (styleStruct == null) {
                return false;
            }

            BulletinStyleBadgeModel badgeModel = styleStruct.badgeModel;
            if (badgeModel == null) {
                return false;
            }

            bottomLeft = badgeModel.bottomLeftSources;

            // A missing or invalid bottom-left resource yields false here.
            boolean invalid = bottomLeft == null || !BulletinSettingsUtilsKt.isImageResourceValid(bottomLeft);
            return !invalid;
        }
    }
    /**
     * Has no ability gate and is true if top-left or top-right is valid. So with comments enabled
     * and only top-right valid, this returns true while both side checks return false.
     */
    public static final boolean hasTopBadgeSources(BulletinBaseItem item) {

        BulletinStyleStruct styleStruct = item.getBulletinStyleStruct();
        if (styleStruct != null) {
            BulletinStyleBadgeModel badgeModel = styleStruct.badgeModel;
            if (badgeModel != null) {
                BulletinGeckoResourceModel topLeft = badgeModel.topLeftSources;
                if (topLeft != null && BulletinSettingsUtilsKt.isImageResourceValid(topLeft)) {
                    return true;
                }
            }
        }

        styleStruct = item.getBulletinStyleStruct();
        if (styleStruct != null) {
            BulletinStyleBadgeModel badgeModel = styleStruct.badgeModel;
            if (badgeModel != null) {
                BulletinGeckoResourceModel topRight = badgeModel.topRightSources;
                if (topRight != null && BulletinSettingsUtilsKt.isImageResourceValid(topRight)) {
                    return true;
                }
            }
        }

        return false;
    }
}
