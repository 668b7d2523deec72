/*
 * Wraps a CreativeToolDetailModel as a ListItemModel3 so the detail can travel as a result value.
 */
package app.ui;

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel;

public final class CreativeToolDetailResult implements ListItemModel3 {
    public final CreativeToolDetailModel detail;

    public CreativeToolDetailResult(CreativeToolDetailModel creativeToolDetailModel) {
        detail = creativeToolDetailModel;
    }
}
