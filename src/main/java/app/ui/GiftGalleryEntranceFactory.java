/*
 * Component factory for gift gallery entrance data that returns a new GiftGalleryEntranceCell for
 * each card context.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftGalleryEntranceResponse;

public final class GiftGalleryEntranceFactory implements ComponentFactory<GiftGalleryEntranceResponse.Data> {
    @Override
    public final ProfileCardSection createComponent(CardContext context) {
        return new GiftGalleryEntranceCell(context);
    }
}
