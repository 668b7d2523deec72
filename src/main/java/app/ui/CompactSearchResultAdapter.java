/*
 * SearchResultAdapter variant that supplies its own item layout resource and passes false to the
 * base constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchResultAdapter;
import com.ss.android.ugc.tiktok.lite.R;

public final class CompactSearchResultAdapter extends SearchResultAdapter {
    @Override
    public final int getItemLayoutRes() {
        return R.layout.ay4;
    }

    public CompactSearchResultAdapter() {
        super(false);
    }
}
