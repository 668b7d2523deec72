/*
 * Holds one shared GameAddLauncherNoticeControl, built from zeroed arguments and created once when
 * the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.functions.guide.GameAddLauncherNoticeControl;

public final class AddLauncherNoticeHolder {
    public static final GameAddLauncherNoticeControl noticeControl = new GameAddLauncherNoticeControl(0, 0, 0, 0, 0L, null, 63, null);
}
