/*
 * Extends a view's accessibility node with collection info built from an item count that is fixed
 * at construction.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CollectionItemAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int itemCount;

    public CollectionItemAccessibilityDelegate(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int count = itemCount;
        // A count of zero or less skips the collection info, so the node keeps only what the base
        // setup added.
        if (count > 0) {
            info.setCollectionInfo(CollectionInfoFactory.newInfo(1, count));
        }
    }
}
