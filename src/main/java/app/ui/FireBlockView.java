/*
 * Title block for IndexedCardE data; it shows fixed string resources as the title and subtitle and
 * puts a fire icon in the end slot.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class FireBlockView extends BaseTitleBlockView<IndexedCardE> {

    public FireBlockView(Context ctx) {
        super(ctx, null);
    }

    @Override
    public String getMainTitle() {
        return getContext().getString(R.string.kgy);
    }

    @Override
    public String getSubTitle() {
        return getContext().getString(R.string.kgu);
    }

    @Override
    public Integer getIconRes() {
        return IconType6.ICON_FIRE_3_FILL.id();
    }
}
