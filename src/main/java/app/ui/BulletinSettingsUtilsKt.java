/*
 * Lookups and checks over bulletin setting and resource beans, each tolerant of missing data. Both
 * find methods scan a list in order, return the first match and fall back to null. The resource
 * checks decide whether a model carries enough paths to load an image or a Lottie animation, and
 * hasBadgeResource uses the Lottie check on each of the four badge corners. parseLongOrNull turns
 * a string into a Long and gives null instead of throwing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSetting;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingValue;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleBadgeModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

import java.util.Iterator;
import java.util.List;

public final class BulletinSettingsUtilsKt {
    /**
     * Returns the first entry whose function type equals the auto-share-posts type; with
     * duplicates the earliest wins, and a null list or no match gives null.
     */
    public static final BulletinFunctionSetting findAutoSharePostsSetting(List<BulletinFunctionSetting> list) {
        Object obj;
        BulletinFunctionSetting bulletinFunctionSetting = null;
        if (list != null) {
            Iterator<BulletinFunctionSetting> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((BulletinFunctionSetting) obj).getFunctionType() == BulletinFunctionType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.getType()) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            BulletinFunctionSetting bulletinFunctionSetting2 = (BulletinFunctionSetting) obj;
            if (bulletinFunctionSetting2 != null) {
                bulletinFunctionSetting = bulletinFunctionSetting2;
            }
        }
        return bulletinFunctionSetting;
    }

    /**
     * Returns the boolean of the first setting whose type code matches; the result is null for a
     * null wrapper, a null settings list, no match, a null value object or a null boolValue.
     */
    public static final Boolean findSettingValue(BulletinSettingList bulletinSettingList, SettingType settingType) {
        Object obj;
        if (bulletinSettingList == null) {
            return null;
        }
        List<BulletinSetting> list = bulletinSettingList.settings;
        Boolean bool = null;
        if (list != null) {
            Iterator<BulletinSetting> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    Integer num = ((BulletinSetting) obj).settingType;
                    int type = settingType.getType();
                    // A null settingType never matches, and the null check keeps intValue from
                    // being called on null.
                    if (num != null && num.intValue() == type) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            BulletinSetting bulletinSetting = (BulletinSetting) obj;
            if (bulletinSetting != null) {
                BulletinSettingValue bulletinSettingValue = bulletinSetting.value;
                if (bulletinSettingValue != null) {
                    bool = bulletinSettingValue.boolValue;
                }
            }
        }
        return bool;
    }

    /**
     * True when the channel id is present and at least one of the image path or the Lottie path is
     * present, so a model with only a Lottie path also counts as a valid image resource.
     */
    public static final boolean isImageResourceValid(BulletinGeckoResourceModel bulletinGeckoResourceModel) {
        if (bulletinGeckoResourceModel == null) {
            return false;
        }
        if (StringChecks.isNotEmpty(bulletinGeckoResourceModel.packageChannelId) && (StringChecks.isNotEmpty(bulletinGeckoResourceModel.imagePath) || StringChecks.isNotEmpty(bulletinGeckoResourceModel.lottiePath))) {
            return true;
        }
        return false;
    }

    /**
     * Stricter than the image check: a Lottie path is required, and an image path alone is not
     * enough.
     */
    public static final boolean isLottieResourceValid(BulletinGeckoResourceModel bulletinGeckoResourceModel) {
        if (bulletinGeckoResourceModel == null) {
            return false;
        }
        if (StringChecks.isNotEmpty(bulletinGeckoResourceModel.lottiePath) && StringChecks.isNotEmpty(bulletinGeckoResourceModel.packageChannelId)) {
            return true;
        }
        return false;
    }

    /**
     * The struct itself must not be null, since styleId is read before any check; a missing or
     * empty styleId gives false.
     */
    public static final boolean hasBadgeResource(BulletinStyleStruct bulletinStyleStruct) {
        String str = bulletinStyleStruct.styleId;
        if (str == null || str.length() == 0) {
            return false;
        }
        BulletinStyleBadgeModel bulletinStyleBadgeModel = bulletinStyleStruct.badgeModel;
        // Needs a badge model with a valid Lottie resource on at least one corner; the corners are
        // checked top-left, top-right, bottom-left, bottom-right and the check stops at the first
        // valid one.
        if (bulletinStyleBadgeModel == null || (!isLottieResourceValid(bulletinStyleBadgeModel.topLeftSources) && !isLottieResourceValid(bulletinStyleBadgeModel.topRightSources) && !isLottieResourceValid(bulletinStyleBadgeModel.bottomLeftSources) && !isLottieResourceValid(bulletinStyleBadgeModel.bottomRightSources))) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty input gives null without calling the parser.
     */
    public static final Long parseLongOrNull(String str) {
        Long l = null;
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            // Any Throwable from the parser is swallowed, and l stays null, so callers get null
            // instead of an exception.
            l = Long.valueOf(CastLongProtector.parseLong(str));
        } catch (Throwable unused) {
        }
        return l;
    }
}
