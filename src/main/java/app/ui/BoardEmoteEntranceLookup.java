/*
 * Finds the primary suggest-emote view on demand. Each invoke searches the stored entrance's
 * itemView by id and returns the match, or null, as findViewById does when no view has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveSuggestEmoteEntrance;

import kotlin.jvm.functions.Function0;

public final class BoardEmoteEntranceLookup extends LambdaBase implements Function0 {
    public final SubWaveSuggestEmoteEntrance entrance;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.entrance.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.suggest_emote_entrance_primary);
    }

    public BoardEmoteEntranceLookup(SubWaveSuggestEmoteEntrance entrance) {
        super(0);
        this.entrance = entrance;
    }
}
