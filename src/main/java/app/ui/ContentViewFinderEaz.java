/*
 * Finds the view with id R.id.eaz under the VideoDescAssem's content view whenever invoked; the
 * result is null if that id is not present.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ContentViewFinderEaz extends Lambda implements Function0 {
    public final VideoDescAssem assem;

    public ContentViewFinderEaz(VideoDescAssem videoDescAssem) {
        super(0);
        this.assem = videoDescAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(R.id.eaz);
    }
}
