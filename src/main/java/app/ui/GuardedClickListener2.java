/*
 * Click listener for a repost share view that routes a tap either to a scheme URL or to a DM
 * sticker, then runs an optional callback. The scheme branch needs both EmojiReactionConfig group
 * membership and a non-empty schemeUrl; otherwise the sticker path runs.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class GuardedClickListener2 extends BaseClickListener {
    public final String schemeUrl;
    public final RepostShareView shareView;
    public final RepostDMSticker dmSticker;
    public final Function0 onClickCallback;

    public GuardedClickListener2(RepostShareView repostShareView, RepostDMSticker dMSticker, Function0 onClickCallback) {
        super();
        schemeUrl = null;
        shareView = repostShareView;
        dmSticker = dMSticker;
        this.onClickCallback = onClickCallback;
    }

    @Override
    public final void onClick(View it) {
        if (EmojiReactionConfig.isInGroup() && StringParser.isNotEmpty(schemeUrl)) {
            shareView.openSchemeUrl(schemeUrl);
        } else {
            // With no dmSticker, openSticker receives null.
            shareView.openSticker((dmSticker != null ? dmSticker.sticker : null));
        }
        // The callback runs after either branch and is skipped when null.
        if (onClickCallback != null) {
            onClickCallback.invoke();
        }
    }

}
