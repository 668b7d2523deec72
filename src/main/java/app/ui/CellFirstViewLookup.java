/*
 * No-argument function object that looks up one child view inside the given emote cell's item view
 * by resource id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;

import kotlin.jvm.functions.Function0;

public final class CellFirstViewLookup extends LambdaBase implements Function0 {
    public final SuggestEmoteListEmoteCell cell;

    public CellFirstViewLookup(SuggestEmoteListEmoteCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        // Each call performs a fresh lookup, so the result follows whatever layout the cell's
        // itemView holds at that moment, or null if the id is absent.
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.gn7);
    }
}
