/*
 * Title block for IndexedCardA data; it shows fixed string resources as the title and subtitle and
 * puts the misc icon in the end slot.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class MiscBlockView extends BaseTitleBlockView<IndexedCardA> {

    public MiscBlockView(Context ctx) {
        super(ctx, null);
    }

    @Override
    public String getMainTitle() {
        return getContext().getString(R.string.kgp);
    }

    @Override
    public String getSubTitle() {
        return getContext().getString(R.string.kgu);
    }

    @Override
    public Integer getIconRes() {
        return IconType6.ICON_MISC_FILL.id();
    }
}
