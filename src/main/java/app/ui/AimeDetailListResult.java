/*
 * Carries one AIMEDetailListModel as a ListItemModel3 result value.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.model.AIMEDetailListModel;

public final class AimeDetailListResult implements ListItemModel3 {
    public final AIMEDetailListModel listModel;

    public AimeDetailListResult(AIMEDetailListModel model) {
        this.listModel = model;
    }
}
