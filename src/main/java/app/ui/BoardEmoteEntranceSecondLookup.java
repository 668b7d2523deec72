/*
 * Finds the secondary suggest-emote view when invoked. It searches the entrance's itemView by id
 * on every call and returns the view, or null when findViewById finds none.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveSuggestEmoteEntrance;

import kotlin.jvm.functions.Function0;

public final class BoardEmoteEntranceSecondLookup extends LambdaBase implements Function0 {
    public final SubWaveSuggestEmoteEntrance entrance;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.entrance.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.suggest_emote_entrance_secondary);
    }

    public BoardEmoteEntranceSecondLookup(SubWaveSuggestEmoteEntrance entrance) {
        super(0);
        this.entrance = entrance;
    }
}
