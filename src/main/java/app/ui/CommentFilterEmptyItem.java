/*
 * Privacy option built from a CommentFilterItem's itemId and itemName that returns the fixed list
 * _0o4L.INSTANCE as its sheet items for any context.
 */
package app.ui;

import X._0o4L;

import android.content.Context;

import java.util.List;

public final class CommentFilterEmptyItem extends BasePrivacyOption {
    public CommentFilterEmptyItem(BuildContext2 buildContext2, CommentFilterItem commentFilterItem) {
        super(buildContext2, commentFilterItem.itemId, commentFilterItem.itemName, null);
    }

    @Override
    public final List<BaseSheetItem> createItems(Context context) {
        return _0o4L.INSTANCE;
    }
}
