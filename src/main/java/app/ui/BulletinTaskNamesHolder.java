/*
 * Loads the bulletin page task-name setting from the primary provider once, at class
 * initialisation, and keeps a default naming only publish_bulletin when the lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPageFETaskNames;

import java.util.Collections;

public final class BulletinTaskNamesHolder {
    public static final BulletinPageFETaskNames bulletinTaskNames;

    static {
        BulletinPageFETaskNames bulletinPageFETaskNames = new BulletinPageFETaskNames(Collections.singletonList("publish_bulletin"));
        BulletinPageFETaskNames bulletinPageFETaskNames2 = (BulletinPageFETaskNames) SettingsManager2.getPrimaryProvider().getValue(BulletinPageFETaskNames.class, bulletinPageFETaskNames, "bulletin_page_start_fe_task_names", true);
        if (bulletinPageFETaskNames2 != null) {
            bulletinPageFETaskNames = bulletinPageFETaskNames2;
        }
        // Fixed for the life of the class, since the field is final and set only here.
        bulletinTaskNames = bulletinPageFETaskNames;
    }
}
