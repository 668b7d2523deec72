/*
 * Contract for an e-commerce entry host: it takes entry data and a listener and exposes its
 * loading, expansion, visibility and enabled state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MoveFullEntryAssetsData;

import java.util.List;

public interface EcomEntryHost {
    void clearState();

    List<Integer> getIndexes();

    boolean isExpanded();

    boolean isLoading();

    void setEntry(EntryData entryData, String surface);

    boolean canShow();

    boolean isVisible();

    void setListener(EntryListener listener);

    boolean isEnabled();

    MoveFullEntryAssetsData getAssetsData();
}
