package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicTitleVisibilityToggleTest {
    @Test
    public void anAuthorClickHidesTheMusicTitleAndAnotherShowsIt() {
        FrameLayout title = new FrameLayout(RuntimeEnvironment.getApplication());
        View note = new View(RuntimeEnvironment.getApplication());
        note.setId(R.id.music_note_view);
        title.addView(note);
        VideoMusicTitleAssem assem = new VideoMusicTitleAssem();
        assem.onContentViewAttached(title);

        new MusicTitleVisibilityToggle().invoke(assem, true);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, note.getVisibility());

        new MusicTitleVisibilityToggle().invoke(assem, false);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, note.getVisibility());
    }
}
