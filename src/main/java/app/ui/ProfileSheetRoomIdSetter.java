/*
 * PanelOpener adapter that writes each room id it receives straight into the held
 * LiveProfileSheet's roomId field, without validating it.
 */
package app.ui;

import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;

public final class ProfileSheetRoomIdSetter implements PanelOpener {
    public final LiveProfileSheet sheet;

    public ProfileSheetRoomIdSetter(LiveProfileSheet liveProfileSheet) {
        this.sheet = liveProfileSheet;
    }

    @Override
    public final void setRoomId(long j) {
        this.sheet.roomId = j;
    }
}
