/*
 * Panel item for a Gift model of type 10. Its accessors fall back to defaults for missing text and
 * scheme, but it requires the gift to have an image.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftItemTypeThree extends GiftPanelItem2<Gift> {
    public GiftItemTypeThree(Gift item) {
        // Fixes the panel item type at 10 for every instance.
        super(10, item);
    }

    @Override
    public final String getDescribe() {
        String describe = this.item.describe;
        if (describe == null) {
            // Default description used when the gift has none.
            describe = "red envelope";
        }

        return describe;
    }

    @Override
    public final long getId() {
        return this.item.id;
    }

    @Override
    public final ImageModel getImage() {
        ImageModel image = this.item.image;
        if (image == null) {
            // A gift without an image is rejected here rather than given a placeholder.
            throw new IllegalArgumentException("Required value was null.");
        } else {
            return image;
        }
    }

    @Override
    public final String getName() {
        String name = this.item.name;
        if (name == null) {
            name = "";
        }

        return name;
    }

    @Override
    public final String getSchemeUrl() {
        // Returns an empty string when the scheme info or its URL is missing.
        Gift.SchemeInfo schemeInfo = this.item.schemeInfo;
        if (schemeInfo != null) {
            String schemeUrl = schemeInfo.schemeUrl;
            if (schemeUrl != null) {
                return schemeUrl;
            }
        }

        return "";
    }

    @Override
    public final ImageModel getLeftLogo() {
        return this.item.leftLogo;
    }
}
