/*
 * Looks up a child view by resource id within the captured cell's itemView. The search runs on
 * every invoke, and the result is null when no view with that id exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CellItemViewB extends Lambda implements Function0 {
    public final SuggestEmoteContentDescriptionCell $this_iconView;

    public CellItemViewB(SuggestEmoteContentDescriptionCell suggestEmoteContentDescriptionCell) {
        super(0);
        this.$this_iconView = suggestEmoteContentDescriptionCell;
    }

    @Override
    public final Object invoke() {
        return this.$this_iconView.itemView.findViewById(R.id.zyt);
    }
}
