/*
 * Zero-argument function that looks up IPlayerProgressAbility in the ability scope of the held
 * VideoMusicTitleAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IPlayerProgressAbility;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerProgressAbilityLambda extends Lambda implements Function0 {

    public final VideoMusicTitleAssem assem;

    @Override
    public final Object invoke() {
        // The scope and ability are looked up again on every call; nothing is stored in this
        // object.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IPlayerProgressAbility.class, null);
    }

    public PlayerProgressAbilityLambda(VideoMusicTitleAssem videoMusicTitleAssem) {
        super(0);
        this.assem = videoMusicTitleAssem;
    }
}
