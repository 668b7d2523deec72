/*
 * Serializes a style struct to JSON and pairs it with its style id as a BulletinExtraDB record.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

public final class BulletinExtraConverter {

    public static final int FLAG_NONE = 0;

    /**
     * Returns null when styleId is null; a null style or a serialization error is caught, logged
     * verbosely, and also yields null.
     */
    public static BulletinExtraDB convertToBulletinExtraDB(BulletinStyleStruct style) {
        try {
            String id = style.styleId;
            if (id != null) {
                String json = BulletinJsonUtils.toJson(style);
                return new BulletinExtraDB(id, json);
            }
        } catch (Exception e) {
            String errorMsg = "convertToBulletinExtraDB Error. " + e.getMessage();
            BulletinUtils.logBoardVerbose(errorMsg);
        }
        return null;
    }
}
