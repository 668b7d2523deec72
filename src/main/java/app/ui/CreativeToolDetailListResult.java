/*
 * Wraps a CreativeToolDetailListModel as a ListItemModel3; the collector reads list and sends
 * nothing when it is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel;

public final class CreativeToolDetailListResult implements ListItemModel3 {
    public final CreativeToolDetailListModel list;

    public CreativeToolDetailListResult(CreativeToolDetailListModel creativeToolDetailListModel) {
        list = creativeToolDetailListModel;
    }
}
