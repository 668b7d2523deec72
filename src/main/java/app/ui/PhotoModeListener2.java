/*
 * Callbacks from PhotoModeTextAdapter for when an item is bound and when it is clicked.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;

public interface PhotoModeListener2 {
    void onItemBound(GenItem item);

    void onItemClicked(GenItem item);
}
