/*
 * No-argument lambda that resolves the scope of the captured music title assem and looks up
 * InteractInfoDescAbility within it, each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.jvm.functions.Function0;

public final class MusicTitleInteractInfoGetter extends LambdaBase implements Function0 {
    public final VideoMusicTitleAssem assem;

    @Override
    public final Object invoke() {
        // Scope resolution happens first; the ability lookup then runs against that scope with a
        // null final argument.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), InteractInfoDescAbility.class, null);
    }

    public MusicTitleInteractInfoGetter(VideoMusicTitleAssem videoMusicTitleAssem) {
        super(0);
        this.assem = videoMusicTitleAssem;
    }
}
