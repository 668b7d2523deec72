/*
 * Callbacks for a gift being added, removed, or updated with a new image, each keyed by gift id.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public interface GiftViewContract {
    void onItemAdded(long giftId);

    void onItemRemoved(long giftId);

    void onItemUpdated(long giftId, ImageModel imageModel);
}
