/*
 * Carries one AIMEDetailModel as a ListItemModel3 result value.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel;

public final class AimeDetailResult implements ListItemModel3 {
    public final AIMEDetailModel model;

    public AimeDetailResult(AIMEDetailModel model) {
        this.model = model;
    }
}
