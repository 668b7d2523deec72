/*
 * Two-argument function that, given a VideoMusicTitleAssem and a non-null second value, marks the
 * page selected and then hides the title.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageSelectedHideAction extends Lambda implements Function2 {

    public PageSelectedHideAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object callback, Object comment) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) callback;
        // A null second argument makes the call a no-op; Unit is returned either way.
        if (comment != null) {
            assem.onPageSelected();
            assem.updateTitleVisibility(false);
        }
        return Unit.INSTANCE;
    }

}
