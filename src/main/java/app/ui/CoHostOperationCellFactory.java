/*
 * ComponentFactory2 for CoHostProfile that builds a new CoHostOperationCell from the card context
 * on each call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;

public final class CoHostOperationCellFactory implements ComponentFactory2<CoHostProfile> {
    @Override
    public ProfileCardSection createComponent(CardContext cardContext) {
        return new CoHostOperationCell(cardContext);
    }
}
