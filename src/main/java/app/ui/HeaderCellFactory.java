/*
 * Factory whose payload type pairs a privilege center config with room profile card response data;
 * each call builds a new HeaderCell for the given card context.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;

import kotlin.Pair;

import webcast.api.room.GetRoomProfileCardResponse;

public final class HeaderCellFactory implements CellFactory<Pair<? extends PrivilegeCenterConfig, ? extends GetRoomProfileCardResponse.ResponseData>> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new HeaderCell(cardContext);
    }
}
