/*
 * A toolbar item that toggles a stored auto meme mode setting on click. A click reads the setting,
 * flips it and sets the item's title to one of two strings. It then passes the new value to the
 * toolbar component's flash flag, saves it, and logs a click event with the old and new mode.
 * Attach and bind do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class AutoMemeModeItem implements ToolbarItemListener2 {
    public final RecordStickerApis host;

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onItemBind(BulletinItemState item) {
    }

    public AutoMemeModeItem(RecordStickerApis recordStickerApis) {
        this.host = recordStickerApis;
    }

    @Override
    public final void onItemClick(View view, BulletinItemState item) {
        RecordStickerApis recordStickerApis = this.host;
        boolean enabled = ServiceLocator30.get().shootSettings().getAutoMemeMode(false);
        // XOR with true inverts the value: a stored false becomes true.
        enabled = true ^ enabled;
        // The title is set from the new value, so it shows the state the click just switched to.
        item.title = enabled ? recordStickerApis.getText(R.string.bxm) : recordStickerApis.getText(R.string.bxl);
        recordStickerApis.diContainer.get(ToolbarApiComponent.class, null).setFlashEnabled(enabled);
        ServiceLocator30.get().shootSettings().setAutoMemeMode(enabled);
        // Both modes come from the new value: if enabled is now true, from_mode is off and to_mode
        // is on.
        EventTracker43.trackEventAll("click_auto_meme_mode_entrance", MapUtilsKt.mutableMapOf(new Pair[]{
                new Pair<>("creation_id", recordStickerApis.stickerContext.getCreationId()),
                new Pair<>("shoot_way", recordStickerApis.getShootParams().shootWay),
                new Pair<>("enter_from", "video_shoot_page"),
                new Pair<>("content_source", "shoot"),
                new Pair<>("content_type", "now"),
                new Pair<>("from_mode", enabled ? "off" : "on"),
                new Pair<>("to_mode", enabled ? "on" : "off")}));
    }
}
