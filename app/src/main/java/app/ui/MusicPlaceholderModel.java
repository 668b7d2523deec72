/*
 * A MusicModel that carries only a tip text and a divider flag. MusicFooterViewHolder renders it,
 * and LoadMoreHelper skips it when choosing highlighted or tagged rows.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicPlaceholderModel extends MusicModel {
    public final boolean hasDivider;
    public final String tipDescription;

    public MusicPlaceholderModel(String tipDescription, boolean hasDivider) {
        this.tipDescription = tipDescription;
        this.hasDivider = hasDivider;
    }

    public final boolean getHasDivider() {
        return this.hasDivider;
    }

    public final String getTipDescription() {
        return this.tipDescription;
    }
}
