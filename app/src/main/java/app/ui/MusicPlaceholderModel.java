package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * A non-music row in the music list. LoadMoreHelper skips it, and the footer shows its tip and
 * optional divider.
 */
public final class MusicPlaceholderModel extends MusicModel {
    public final boolean hasDivider;
    public final String tipDescription;

    public MusicPlaceholderModel(String str, boolean z) {
        this.tipDescription = str;
        this.hasDivider = z;
    }

    public final boolean getHasDivider() {
        return this.hasDivider;
    }

    public final String getTipDescription() {
        return this.tipDescription;
    }
}
