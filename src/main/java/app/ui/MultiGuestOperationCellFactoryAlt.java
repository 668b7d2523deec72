/*
 * Each call builds a new MultiGuestOperationCell for the given card context, as
 * MultiGuestOperationCellFactory does.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell;

public final class MultiGuestOperationCellFactoryAlt implements ComponentFactory2<Boolean> {
    @Override
    public ProfileCardSection createComponent(CardContext cardContext) {
        return new MultiGuestOperationCell(cardContext);
    }
}
