/*
 * Applies one visibility value, fixed at construction, to both the music note view and the content
 * view of a title assem.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleVisibilityAction extends Lambda implements Function0 {
    public final VideoMusicTitleAssem assem;
    /**
     * Passed straight to setVisibility, so it holds a View visibility constant such as View.GONE.
     */
    public final int position;

    public MusicTitleVisibilityAction(VideoMusicTitleAssem assem, int position) {
        super(0);
        this.assem = assem;
        this.position = position;
    }

    @Override
    public Object invoke() {
        View musicNoteView = assem.getMusicNoteView();
        // The note view may be absent and is skipped when null; the content view is updated in
        // every case.
        if (musicNoteView != null) ViewUtils5.setVisibility(position, musicNoteView);

        View contentView = assem.getContentView();
        ViewUtils5.setVisibility(position, contentView);

        return Unit.INSTANCE;
    }
}
