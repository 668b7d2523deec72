/*
 * Adds the partial-migration reminder to a page list when its state marks it visible. It binds the
 * reminder view holder and adds one item copied from the partial assets held by
 * InboxShopMigrationManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MoveReminderViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsData;

public final class MigrationReminderComponent extends PowerPageBase {
    public final MigrationReminderState state;

    public MigrationReminderComponent(MigrationReminderState state) {
        super();
        this.state = state;
    }

    @Override
    public final void onCreate() {
        if (this.state.isVisible) {
            this.bindCells(MoveReminderViewHolder.class);
            MovePartialAssetsData data = InboxShopMigrationManager.movePartialAssets;
            // Without partial assets the holder is still bound but no item is added.
            if (data != null) {
                MovePartialAssetsDataItem item = new MovePartialAssetsDataItem(data.title, data.content, data.lightImageUrl, data.darkImageUrl, data.buttonText, data.schemaLink);
                PowerListUtils.addItem(this.pageLoader, item);
            }

        }
    }
}
