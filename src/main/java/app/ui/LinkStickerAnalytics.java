/*
 * Adds link sticker analytics fields to an event parameter set.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

import java.util.List;

public final class LinkStickerAnalytics {

    public static final void putLinkStickerParams(EventParams7 eventParams, List<LinkStickerModel> models) {
        // XOR with true negates isEmpty, so three models give 1 and an empty list gives 0.
        eventParams.putInt(models.isEmpty() ^ true ? 1 : 0, "has_link_sticker");
        LinkStickerModel last = ListUtils17.getLast(models);
        // The style is recorded only when getLast returns a model, using that model's theme type.
        if (last != null) {
            eventParams.putInt(last.getTheme().getType(), "link_sticker_style");
        }
    }
}
