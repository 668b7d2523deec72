/*
 * Default WebView data with all three flags false, plus a deferred value produced by
 * DfttWebViewDataSupplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.aabplugin.core.base.exp.DFTTWebViewData;

public final class DfttWebViewHolder {
    public static final DFTTWebViewData defaultData = new DFTTWebViewData(false, false, false);
    public static final DeferredValue webViewDataLazy = LazyFactory.create(new DfttWebViewDataSupplier());
}
