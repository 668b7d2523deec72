/*
 * No-argument callback that hides the title assem's music note view by setting it to View.GONE. It
 * returns Unit.INSTANCE, so it can serve as a Kotlin () -> Unit action and be run later.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleHider extends Lambda implements Function0 {
    public final VideoMusicTitleAssem assem;

    public MusicTitleHider(VideoMusicTitleAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        View musicNoteView = assem.getMusicNoteView();
        ViewUtils5.setVisibility(View.GONE, musicNoteView);
        return Unit.INSTANCE;
    }
}
