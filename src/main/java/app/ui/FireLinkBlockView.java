/*
 * Link block for IndexedCardE data; it shows a fire icon and the same title string as
 * FireBlockView, with the chevron supplied by its base class.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class FireLinkBlockView extends BaseLinkBlockView<IndexedCardE> {

    public FireLinkBlockView(Context ctx) {
        super(ctx, null);
    }

    @Override
    public int getIconRes() {
        return IconType6.ICON_FIRE_3_FILL.id();
    }

    @Override
    public String getLinkText() {
        return getContext().getString(R.string.kgy);
    }
}
