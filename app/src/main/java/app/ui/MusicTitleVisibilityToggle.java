/*
 * Two-argument callback that turns a boolean flag into a visibility value for the assem's io call:
 * true gives View.GONE and false gives View.VISIBLE.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MusicTitleVisibilityToggle extends Lambda implements Function2 {
    public MusicTitleVisibilityToggle() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object first) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) receiver;
        // Unboxing throws NullPointerException on null and ClassCastException if the value is not
        // a Boolean.
        boolean isAuthorClick = (Boolean) first;

        if (isAuthorClick) {
            assem.io(View.GONE);
        } else {
            assem.io(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
