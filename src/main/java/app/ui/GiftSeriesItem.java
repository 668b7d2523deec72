/*
 * A GiftItem for a gift shown in a series. getId still returns the raw gift id, but the id string
 * is prefixed so it differs from the plain gift's.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

public final class GiftSeriesItem extends GiftItem {
    public GiftSeriesItem(Gift gift) {
        super(gift);
    }

    @Override
    public final long getId() {
        return ((Gift) this.model).id;
    }

    /**
     * Example: gift id 123 gives "series:123".
     */
    @Override
    public final String getIdString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("series:").append(((Gift) this.model).id));
    }
}
