/*
 * Same shape as PageSelectedHideAction but shows the title: for a non-null second argument it
 * calls onPageSelected and then makes the title visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageSelectedShowAction extends Lambda implements Function2 {

    public PageSelectedShowAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object callback, Object comment) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) callback;
        // A null second argument skips both calls and only Unit is returned.
        if (comment != null) {
            assem.onPageSelected();
            assem.updateTitleVisibility(true);
        }
        return Unit.INSTANCE;
    }

}
