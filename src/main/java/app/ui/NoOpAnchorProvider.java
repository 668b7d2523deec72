/*
 * AnchorFilter3 that rejects every anchor and builds no progress frame. canShow returns false for
 * any input, and createProgressFrame returns null, so callers must handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class NoOpAnchorProvider implements AnchorFilter3 {

    @Override
    public final boolean canShow(Aweme aweme, AnchorCommonStruct anchor, boolean isAd, int position) {
        return false;
    }

    @Override
    public final ProgressFrameLayout createProgressFrame(MusicPageContext musicPageContext) {
        return null;
    }
}
