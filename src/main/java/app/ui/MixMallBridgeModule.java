/*
 * Registers seven bridge methods with the context's event center on bind. Each method is handled
 * by an object that keeps this module, so it can reach the context and its store. buildItem turns
 * a bridge data map into an item. It converts the map to JSON, parses that into an
 * ECMixMallItemDTO and passes the result to the context's item factory.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.item.ECMixMallItemDTO;

import java.util.Map;

/**
 * Registers the mix mall bridge event handlers and builds items from bridge data.
 */
public final class MixMallBridgeModule extends BaseMixMallPresenter {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBind() {
        getContext().getEventCenter().addHandler("ecMixMallInsertItem", new InsertItemHandler(this));
        getContext().getEventCenter().addHandler("ecMixMallRemoveItem", new RemoveItemHandler(this));
        getContext().getEventCenter().addHandler("ecMixMallGetItemPosition", new ItemDataQueryHandler(this));
        getContext().getEventCenter().addHandler("ecMixMallGetItemTraceParams", new ItemDataQueryHandler2(this));
        getContext().getEventCenter().addHandler("ecMixMallGetCurrentTabFullDisplayItem", new CurrentTabItemsHandler(this));

        getContext().getEventCenter().addHandler("ecMixMallAddCoverItem", new CoverItemInserter(this));
        getContext().getEventCenter().addHandler("ecMixMallRemoveCoverItem", new RemoveCoverItemHandler(this));
    }

    public final MixMallItem buildItem(int flag, String itemType, Map data) {
        // A null map passes null as the JSON text instead of converting it.
        ECMixMallItemDTO data2 = GsonProtectorUtils.fromJson(ECMixMallItemDTO.GSON, data != null ? JsonMapUtils6.toJson(data) : null, ECMixMallItemDTO.class);
        MixMallItem mixMallItem = getContext().getItemFactory().createItem(data2);
        // When the factory builds no item, null goes back to the caller and no attachment or
        // config is set.
        if (mixMallItem == null) {
            return null;
        }
        // The itemType argument is stored in the attachments under the key "from".
        mixMallItem.attachments.put("from", itemType);
        // Only flag 1 yields true, so DEFAULT_FLAG (0) and any other value give false.
        mixMallItem.itemEvent = new ECMixMallInsertConfig(flag == 1);
        return mixMallItem;
    }

}
