/*
 * Link block for IndexedCardB data; it shows the misc icon and the same title string as
 * MiscBlockView, with the chevron supplied by its base class.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class MiscLinkBlockView extends BaseLinkBlockView<IndexedCardB> {

    public MiscLinkBlockView(Context ctx) {
        super(ctx, null);
    }

    @Override
    public int getIconRes() {
        return IconType6.ICON_MISC_FILL.id();
    }

    @Override
    public String getLinkText() {
        return getContext().getString(R.string.kgp);
    }
}
