/*
 * Builds the catalog of play tools for the panel. The catalog maps seven string keys to
 * PlayToolItem entries, each holding a tool type, a localized title and an icon. It also holds an
 * initially empty item list and the key order read from MultiGuestPlayToolListOrderConfig. Six of
 * the keys are the same strings PlayToolTypeParser converts back to a PlayToolType. "top_guests"
 * is not among them, so it parses to NONE.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlayToolListOrderConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class PlayToolRegistry {
    /**
     * The constructor never assigns this, so it stays null until set from outside.
     */
    public DataChannel dataChannel;

    public final Map<String, PlayToolItem> itemsByKey;

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public final List<PlayToolItem> items = new ArrayList<>();
    /**
     * Read from config once per registry, during field initialization, which runs before the
     * constructor body.
     */
    public final String[] order = MultiGuestPlayToolListOrderConfig.INSTANCE.getPlayToolList();

    public PlayToolRegistry() {
        // Array length must match the number of tools assigned below; an eighth assignment would
        // throw ArrayIndexOutOfBoundsException.
        Pair[] pairs = new Pair[7];
        PlayToolType playToolType = PlayToolType.NOTICE_BOARD;
        String strResource = DisplayUtils3.getStringResource(R.string.w6q);
        SolidIcons solidIcons = IconSet2.billboardLtr;
        pairs[0] = new Pair("notice_board", new PlayToolItem(playToolType, strResource, solidIcons));
        pairs[1] = new Pair("guest_showdown", new PlayToolItem(PlayToolType.GUEST_SHOWDOWN,
                StringsKt.replace(DisplayUtils3.getStringResource(R.string.vix), "\\u200B", "\u200B", false), IconSet2.crownFill));
        pairs[2] = new Pair("live_show", new PlayToolItem(PlayToolType.LIVE_SHOW, DisplayUtils3.getStringResource(R.string.p90), IconSet2.discoBallFill));
        pairs[3] = new Pair("top_guests", new PlayToolItem(PlayToolType.TOP_GUEST, DisplayUtils3.getStringResource(R.string.whn), IconSet2.threePersonFill));
        pairs[4] = new Pair("count_down_for_all", new PlayToolItem(PlayToolType.COUNTDOWN_FOR_ALL, DisplayUtils3.getStringResource(R.string.w6n), IconSet2.doubleTimerFill));
        pairs[5] = new Pair("shared_background", new PlayToolItem(PlayToolType.WALLPAPER, DisplayUtils3.getStringResource(R.string.p4u), IconSet2.imageAlt1Fill));
        // The only title read through ResourceHelper4 instead of DisplayUtils3.
        pairs[6] = new Pair("lets_dance", new PlayToolItem(PlayToolType.LETS_DANCE, ResourceHelper4.getStringRes(R.string.wgc), IconSet2.danceFill));
        this.itemsByKey = MapUtilsKt.mutableMapOf(pairs);
    }
}
