/*
 * Finds a child view inside the captured cell's itemView by resource id. Each invoke repeats the
 * findViewById search, and the result is null if the view tree holds no such id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteContentDescriptionCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CellItemViewA extends Lambda implements Function0 {
    public final SuggestEmoteContentDescriptionCell $this_bindText;

    public CellItemViewA(SuggestEmoteContentDescriptionCell suggestEmoteContentDescriptionCell) {
        super(0);
        this.$this_bindText = suggestEmoteContentDescriptionCell;
    }

    @Override
    public final Object invoke() {
        return this.$this_bindText.itemView.findViewById(R.id.gmo);
    }
}
