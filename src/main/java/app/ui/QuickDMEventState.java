/*
 * Groups the inputs of a quick message event: the event parameters, a panel listener, a
 * replaceable callback, extras, a keyword and a visibility flag.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam;

public final class QuickDMEventState implements MarkerInterfaceA {
    public final StickerPanelListener3 panelListener;
    public final QuickDMEventParam eventParam;
    public final Bundle extras;
    public EmojiPanelCallback2 callback;
    public final String keyword;
    public final boolean visible;

    public QuickDMEventState(QuickDMEventParam eventParam, StickerPanelListener3 stickerPanelListener, EmojiPanelCallback2 emojiPanelCallback, Bundle bundle, String keyword, boolean visible) {
        this.eventParam = eventParam;
        panelListener = stickerPanelListener;
        callback = emojiPanelCallback;
        extras = bundle;
        this.keyword = keyword;
        this.visible = visible;
    }

    public QuickDMEventState() {
        // The default state has every reference null, an empty keyword and visible set to true.
        this(null, null, null, null, "", true);
    }
}
