/*
 * Supplies the showcase entrance for search user cards: a fixed layout resource id, plus a new
 * ShowcaseEntranceViewImpl built on the given parent each time one is requested.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.ecommerce.usercard.ISearchShowcaseEntranceProvider;
import com.ss.android.ugc.tiktok.lite.R;

public final class ClickSearchShowcaseEntranceProvider implements ISearchShowcaseEntranceProvider {

    @Override
    public Integer getLayoutResId() {
        return R.layout.f4y;
    }

    @Override
    public ShowcaseEntranceView getSearchShowcaseEntranceView(ViewGroup viewGroup) {
        return new ShowcaseEntranceViewImpl(viewGroup);
    }
}
