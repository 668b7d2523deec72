/*
 * Fixes the order of post guide type codes once, at class initialization. DEFAULT and QUOTA_LIMIT
 * always lead, and an integer setting decides which of the last two comes third.
 */
package app.ui;

import java.util.List;

/**
 * The setting is read only once, so changing it later does not reorder this list.
 */
public final class BulletinPostGuideTypes {
    // POSTSCRIPT_GUIDE comes before AUTO_SHARE_POST_GUIDE when the setting value is 1
    public static final List<Integer> postGuideTypes = SettingsManager.getInstance().getIntValue(31744, 0, "enable_post_scripts_high_priority", true) == 1
            ? ListFactory.listOf(
                    BulletinGuideType.DEFAULT.getType(),
                    BulletinGuideType.QUOTA_LIMIT.getType(),
                    BulletinGuideType.POSTSCRIPT_GUIDE.getType(),
                    BulletinGuideType.AUTO_SHARE_POST_GUIDE.getType())
            : ListFactory.listOf(
                    BulletinGuideType.DEFAULT.getType(),
                    BulletinGuideType.QUOTA_LIMIT.getType(),
                    BulletinGuideType.AUTO_SHARE_POST_GUIDE.getType(),
                    BulletinGuideType.POSTSCRIPT_GUIDE.getType());
}
