/*
 * Supplier that finds InteractInfoMusicTitleAbility within the scope of the description assem held
 * by the captured VideoDescView.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility;

import kotlin.jvm.functions.Function0;

public final class InteractInfoMusicTitleGetter extends LambdaBase implements Function0 {
    public final VideoDescView holder;

    @Override
    public final Object invoke() {
        // descAssem is read when invoke runs, not at construction, and scope and ability are
        // resolved again on every call.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.holder.descAssem), InteractInfoMusicTitleAbility.class, null);
    }

    public InteractInfoMusicTitleGetter(VideoDescView videoDescView) {
        super(0);
        this.holder = videoDescView;
    }
}
