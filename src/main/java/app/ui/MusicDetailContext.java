/*
 * Immutable holder that bundles a Context, a MusicDetail and the list fragment so they can travel
 * as one value. The constructor does no checks, so any of the three may be null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment;

public final class MusicDetailContext {
    public final Context context;
    public final MusicDetail musicDetail;
    public final MusicDetailAwemeListFragment fragment;

    public MusicDetailContext(Context context, MusicDetail musicDetail, MusicDetailAwemeListFragment fragment) {
        this.context = context;
        this.musicDetail = musicDetail;
        this.fragment = fragment;
    }
}
